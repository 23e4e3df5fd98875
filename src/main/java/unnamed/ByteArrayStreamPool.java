/*
 * Pool whose new items are 1024-byte streams. After the base run completes, it drops the stream
 * class's static reference to the pool.
 */
package unnamed;

/**
 * 用来分配AccessOut数组流对象
 */
final class ByteArrayStreamPool extends ObjectPool<ByteArrayDataStream> {
    ByteArrayStreamPool(String name, boolean fullNewInstance, ByteArrayDataStream[] datas) {
        super(name, fullNewInstance, datas);
    }

    @Override
    protected ByteArrayDataStream createItem() {
        return new ByteArrayDataStream(1024, false);
    }

    @Override
    public void run() {
        super.run();
        ByteArrayDataStream.pool = null;
    }
}
