/*
 * Supplies each thread with its own TSerializer using the compact protocol, created lazily on that
 * thread's first get.
 */
package unnamed;

import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

/**
 * 利用ThreadLocal变量生成同一线程共用的TSerializer
 */
final class ThriftSerializerThreadLocal extends ThreadLocal {

    /**
     * 构建TSerializer实例.
     */
    protected TSerializer createSerializer() {
        return new TSerializer(new TCompactProtocol.Factory());
    }

    @Override
    protected Object initialValue() {
        return createSerializer();
    }
}
