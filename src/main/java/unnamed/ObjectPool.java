/*
 * Hands out reusable items from a fixed array, creating each item lazily on first use and guarding
 * the array with one lock. acquire takes the first empty or free slot and marks its item in use;
 * the pool has no release method, so an item frees its slot only when setInUse(false) is called on
 * it. close, also reached through run, closes every stored item and empties each slot, so a later
 * acquire builds fresh items.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ObjectPool<T extends PoolItem> implements Closeable, Runnable
{
    private final ReentrantLock lock;
    private final T[] items;
    private final int capacity;
    private final boolean createWhenBusy;
    private final String poolName;
    private boolean busy = false;

    public ObjectPool(String name, boolean fullNewInstance, T[] datas)
    {
        capacity = datas.length;
        items = datas;
        poolName = name;
        createWhenBusy = fullNewInstance;
        lock = new ReentrantLock();
    }

    /**
     * When every slot is in use, the result is either an extra item kept outside the array, which
     * close never reaches, or null.
     */
    public T acquire()
    {
        lock.lock();
        try
        {
            for (int i = 0; i < capacity; i++)
            {
                PoolItem item = items[i];
                if (item == null)
                {
                    Log.debug("DataPool", "add " + poolName + " i=" + i);
                    item = createItem();
                    //noinspection unchecked
                    items[i] = (T) item;
                    item.setInUse(true);
                    busy = false;
                    //noinspection unchecked
                    return (T) item;
                }
                else if (!item.isInUse())
                {
                    item.setInUse(true);
                    busy = false;
                    //noinspection unchecked
                    return (T) item;
                }
            }
        }
        finally
        {
            lock.unlock();
        }

        Log.error("DataPool", poolName + " all busy");
        busy = true;
        return createWhenBusy ? createItem() : null;
    }

    @Override
    public void close()
    {
        lock.lock();
        try
        {
            for (int i = 0; i < capacity; i++)
            {
                PoolItem item = items[i];
                StreamTool.closeQuietly(item);
                items[i] = null;
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public void run()
    {
        close();
    }

    protected abstract T createItem();
}
