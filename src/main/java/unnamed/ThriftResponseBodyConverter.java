/*
 * Reads a whole HTTP response body and deserializes it as a RestThriftResponse of the given thrift
 * class. It copies the data, status code and status message into an ApiResponse. Timing and the
 * result are logged, plus the raw bytes in debug mode, and the log is flushed only on success.
 */
package unnamed;

import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.local.server.http.response.thrift.Status;

import java.io.IOException;
import java.util.Arrays;

import okio.BufferedSource;
import okio.Okio;

import org.apache.thrift.TBase;

public final class ThriftResponseBodyConverter<T extends TBase> implements Converter<BufferedResponseBody, ApiResponse<T>> {
    private Class<T> thriftClass;

    public ThriftResponseBodyConverter (Class<T> thriftClass) {
        this.thriftClass = thriftClass;
    }

    @Override
    public ApiResponse<T> convert(BufferedResponseBody body) {
        try {
            BufferedSource pipe = Okio.buffer(Okio.source(body.byteStream()));
            try {
                byte[] bytes = pipe.readByteArray();
                // A length of -1 means unknown and is not checked. Otherwise any mismatch, such as
                // a declared 120 with 80 bytes read, raises an IOException.
                if (body.contentLength() != -1 && body.contentLength() != bytes.length) {
                    throw new IOException("Content-Length (" + body.contentLength() + ") and stream length ("
                            + bytes.length + ") disagree");
                }
                if (HttpLogger.isDebug()) {
                    HttpLogger.append("responseByteString : " + Arrays.toString(bytes));
                }
                long convertStartTime = System.currentTimeMillis();
                RestThriftResponse<T> restThriftResponse = ThriftUtil.deserialize(bytes, thriftClass);
                HttpLogger.appendAll("responseConvertCostTime : ", System.currentTimeMillis() - convertStartTime, "ms");

                ApiResponse<T> sjsrResult = new ApiResponse<>();
                sjsrResult.setData(restThriftResponse.getData());
                Status status = restThriftResponse.getStatus();
                sjsrResult.setErrorCode(status.code);
                sjsrResult.setErrorMessage(status.message);
                HttpLogger.appendAll("responseData : ", sjsrResult.toString());
                HttpLogger.flush();
                return sjsrResult;
            } catch (Exception e) {
                // Any failure, checked or not, is rethrown unchanged once the finally block has
                // closed the streams.
                throw sneakyThrow(e);
            } finally {
                // Both the body's stream and the okio source wrapping it are closed, on success
                // and on failure.
                if (body.byteStream() != null) {
                    body.byteStream().close();
                }
                pipe.close();
            }
        } catch (Throwable thrown) {
            // The outer catch also covers failures thrown while closing in finally, and rethrows
            // them unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so it never fails and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (E) thrown;
    }
}
