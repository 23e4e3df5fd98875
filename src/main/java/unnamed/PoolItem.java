/*
 * Closeable pooled item carrying the in-use flag that ObjectPool reads and sets.
 */
package unnamed;

import java.io.Closeable;

public interface PoolItem extends Closeable
{
    boolean isInUse();

    void setInUse(boolean isInUse);
}
