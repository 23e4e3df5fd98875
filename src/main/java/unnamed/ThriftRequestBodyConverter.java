/*
 * Serializes a thrift object to request bytes with the compact protocol, using one serializer per
 * thread. It logs the thread, the object's text and the time taken, plus the raw bytes in debug
 * mode.
 */
package unnamed;

import java.util.Arrays;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;

import okhttp3.MediaType;

/** Convert objects to thrift representation. */
public final class ThriftRequestBodyConverter<T extends TBase> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-thrift;charset=utf-8");
    /**
     * TSerializer is not thread-safe, so each thread gets its own through this ThreadLocal.
     */
    private static ThreadLocal<TSerializer> serializerHolder = new ThriftSerializerThreadLocal();

    @Override public RequestBody convert(T value) {
        try {
            HttpLogger.begin();
            HttpLogger.appendAll("currentThread : ", Thread.currentThread().getName());
            // The object's text is logged before serializing, so it appears even if serialization
            // then fails.
            HttpLogger.appendAll("requestData : ", value.toString());
            long convertStartTime = System.currentTimeMillis();
            byte[] data = serializerHolder.get().serialize(value);
            HttpLogger.appendAll("requestConvertCostTime : ", System.currentTimeMillis() - convertStartTime, "ms");
            if (HttpLogger.isDebug()) {
                HttpLogger.appendAll("requestByteString : ", Arrays.toString(data));
            }
            return RequestBodies.create(data, MEDIA_TYPE.toString());
        } catch (TException e) {
            HttpLogger.appendAll("ErpThriftRequestBodyConverter::convert error",
                    StringUtils.getStackTrace(e));
            // On a TException the stack trace is logged and an empty body with the thrift media
            // type is returned instead of throwing.
            return RequestBodies.create("".getBytes(), MEDIA_TYPE.toString());
        }
    }
}
