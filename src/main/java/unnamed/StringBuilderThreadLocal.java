/*
 * Gives each thread its own StringBuilder of capacity 1024 on first get, which HttpLogger uses as
 * its buffer.
 */
package unnamed;

/**
 * StringBuilder线程变量
 */
final class StringBuilderThreadLocal extends ThreadLocal {
    /**
     * 创建时初始容量为1024
     */
    protected StringBuilder createBuilder() {
        return new StringBuilder(1024);
    }

    @Override
    protected Object initialValue() {
        return createBuilder();
    }
}
