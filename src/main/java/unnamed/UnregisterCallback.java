/*
 * Callback used while walking the listeners: when handed the listener it was built for, it removes
 * the current entry through the shared iterator, so it only works inside a walk over that same
 * iterator.
 */
package unnamed;

import java.util.Iterator;

class UnregisterCallback implements ListenerCallback {
    final WifiStateListener2 listener;
    final Iterator iterator;
    final WifiStateManager manager;
    UnregisterCallback(WifiStateManager manager, WifiStateListener2 listener, Iterator iterator){
        this.manager = manager; this.listener = listener; this.iterator = iterator;
    }

    @Override
    public void invoke(final WifiStateListener2 listener)
    {
        // The == test removes only that exact object, though every registration of it matches.
        if (listener == this.listener)
        {
            iterator.remove();
        }
    }
}
