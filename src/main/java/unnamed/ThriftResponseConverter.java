/*
 * Reads a response body fully into bytes and deserializes them through ThriftUtil's per-thread
 * deserializer into a RestThriftResponse of the class given at construction. It logs the
 * conversion time and the result, then flushes HttpLogger. Lombok's SneakyThrows lets convert
 * throw the checked IOException without declaring it.
 */
package unnamed;

import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import java.io.IOException;
import java.util.Arrays;

import lombok.SneakyThrows;

import okio.BufferedSource;
import okio.Okio;

import org.apache.thrift.TBase;

/**
 * 将响应体反序列化为 thrift 响应
 */
public final class ThriftResponseConverter<T extends TBase>
        implements Converter<BufferedResponseBody, RestThriftResponse<T>> {

    private Class<T> clazz;

    public ThriftResponseConverter(final Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SneakyThrows
    public RestThriftResponse<T> convert(final BufferedResponseBody value) {
        BufferedSource bufferedSource = Okio.buffer(Okio.source(value.byteStream()));
        byte[] bytes;
        try {
            bytes = bufferedSource.readByteArray();
            // -1 means the length is unknown and skips the check; e.g. a declared 120 with 100
            // bytes read fails.
            if (value.contentLength() != -1 && value.contentLength() != bytes.length) {
                throw new IOException("Content-Length (" + value.contentLength() + ") and stream length ("
                        + bytes.length + ") disagree");
            }
        } catch (IOException e) {
            bufferedSource.close();
            throw e;
        }

        try {
            if (HttpLogger.isDebug()) {
                // Raw bytes are logged as a decimal array only in debug mode.
                HttpLogger.appendAll("responseByteString : ", Arrays.toString(bytes));
            }
            long convertStartTime = System.currentTimeMillis();
            RestThriftResponse<T> data = ThriftUtil.deserialize(bytes, clazz);
            HttpLogger.appendAll("responseConvertCostTime : ",
                    System.currentTimeMillis() - convertStartTime, "ms");
            HttpLogger.appendAll("responseData : ", data.toString());
            HttpLogger.flush();
            return data;
        } finally {
            // Both the body stream and the Okio source are closed after deserialization whatever
            // its outcome; on a read failure the catch above closes only the source.
            if (value.byteStream() != null) {
                value.byteStream().close();
            }
            bufferedSource.close();
        }
    }

}
