/*
 * Gives each thread its own LSTDeserializer over Thrift's compact protocol, created on that
 * thread's first get, so threads do not share one.
 */
package unnamed;

import com.sankuai.sjst.local.server.http.response.thrift.LSTDeserializer;

import org.apache.thrift.protocol.TCompactProtocol;

/**
 * 每个线程持有一个反序列化器
 */
final class DeserializerThreadLocal extends ThreadLocal<LSTDeserializer> {
    @Override
    protected LSTDeserializer initialValue() {
        return createDeserializer();
    }

    protected LSTDeserializer createDeserializer() {
        return new LSTDeserializer(new TCompactProtocol.Factory());
    }
}
