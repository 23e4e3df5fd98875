/*
 * Passes its stored WifiEnum state to each listener it is handed.
 */
package unnamed;

import com.sankuai.win.wifi.WifiEnum;

class StateCallback implements ListenerCallback {
    WifiEnum state;
    @Override
    public void invoke(final WifiStateListener2 listener)
    {
        listener.onWifiStateChanged(state);
    }
}
