package unnamed;

import com.sankuai.win.wifi.WifiEnum;

import java.lang.ref.SoftReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide wifi state with a listener list held through SoftReference. A listener with no
 * other strong reference may be cleared by the garbage collector and is then dropped on the next
 * walk of the list.
 */
public final class WifiStateManager
{
    private static final WifiEnum DEFAULT_STATE = WifiEnum.NONE;

    /**
     * volatile, so getState() sees the latest write from any thread without taking the lock.
     */
    private volatile WifiEnum state = DEFAULT_STATE;
    private final List<SoftReference<WifiStateListener2>> listeners;

    public String getIpAddress()
    {
        return ipAddress;
    }

    /**
     * Starts as the loopback address; checkState sets the address of the network it finds.
     */
    private String ipAddress = "127.0.0.1";

    /**
     * Creates the manager with an empty listener list and the state of the machine's network.
     */
    WifiStateManager()
    {
        this.listeners = new LinkedList<>();
        checkState();
    }

    /**
     * Looks at the machine's network interfaces: an IPv4 address on an interface that is up and
     * not loopback gives NORMAL, none gives NONE.
     */
    public void checkState()
    {
        WifiEnum newState = WifiEnum.NONE;
        try
        {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
            {
                if (!ni.isUp() || ni.isLoopback())
                {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses()))
                {
                    if (address instanceof Inet4Address)
                    {
                        ipAddress = address.getHostAddress();
                        newState = WifiEnum.NORMAL;
                    }
                }
            }
        }
        catch (SocketException e)
        {
            Log.exception("WifiStateManager", e);
        }
        setState(newState);
    }

    /**
     * Stores the state and tells every live listener.
     */
    public synchronized void setState(WifiEnum state)
    {
        this.state = state;
        StateCallback callback = new StateCallback();
        callback.state = state;
        notifyListeners(this.listeners.iterator(), callback);
    }

    /**
     * Gets the singleton instance for this manager.
     *
     * @return The singleton instance for this manager.
     */
    public static WifiStateManager getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Gets the current wifi state.
     *
     * @return The current wifi state.
     */
    public WifiEnum getState()
    {
        return state;
    }

    // Walks the listeners, dropping cleared references, and hands each live one to the callback.
    private void notifyListeners(Iterator<SoftReference<WifiStateListener2>> iterator, ListenerCallback callback)
    {
        // A null iterator makes the call a no-op.
        if (iterator == null)
        {
            return;
        }

        for (; iterator.hasNext();)
        {
            SoftReference<WifiStateListener2> wrapper = iterator.next();
            // Null wrappers and cleared references are removed through the iterator itself, which
            // avoids ConcurrentModificationException on the list.
            if (wrapper == null)
            {
                iterator.remove();
                continue;
            }
            WifiStateListener2 listener = wrapper.get();
            if (listener == null)
            {
                iterator.remove();
                continue;
            }
            callback.invoke(listener);
        }
    }

    /**
     * Registers a listener.
     *
     * @param listener
     *            The listener to register.
     */
    public synchronized void registerListener(WifiStateListener2 listener)
    {
        // No duplicate check, so registering the same listener twice adds two entries.
        this.listeners.add(new SoftReference<>(listener));
    }

    /**
     * Unregisters a listener.
     *
     * @param unRegisterListener
     *            The listener to unregister.
     */
    public synchronized void unregisterListener(final WifiStateListener2 unRegisterListener)
    {
        // The callback removes entries through this same iterator during the walk. Matching is by
        // identity, so every entry for that listener goes.
        final Iterator<SoftReference<WifiStateListener2>> iterator = this.listeners.iterator();
        notifyListeners(iterator, new UnregisterCallback(this, unRegisterListener, iterator));
    }
}
