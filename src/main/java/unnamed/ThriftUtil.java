/*
 * Deserializes thrift response bytes with the deserializer that DeserializerThreadLocal keeps for
 * the calling thread, so concurrent calls do not share one.
 */
package unnamed;

import com.sankuai.sjst.local.server.http.response.thrift.LSTDeserializer;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import org.apache.thrift.TBase;

/**
 * 反序列化工具类
 */
public final class ThriftUtil {

    private static final ThreadLocal<LSTDeserializer> deserializers = new DeserializerThreadLocal();

    public static <T extends TBase> RestThriftResponse<T> deserialize(byte[] bytes, Class<T> clazz) {
        try {
            return deserializers.get().deserialize(bytes, clazz);
        } catch (Exception e) {
            Log.error("LSThriftUtil", "thrift反序列化失败", e);
            return null;
        }
    }
}
