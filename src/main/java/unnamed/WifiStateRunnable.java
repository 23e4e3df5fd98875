/*
 * Applies one captured Wi-Fi state to the title bar of the listener that created it, when the
 * posted task runs.
 */
package unnamed;

import com.sankuai.win.titlebarView.NewTitleBarView;
import com.sankuai.win.wifi.WifiEnum;

class WifiStateRunnable implements Runnable {

    final WifiEnum state;
    final WifiStateListener listener;

    WifiStateRunnable(WifiStateListener owner, WifiEnum state) {
        listener = owner;
        this.state = state;
    }

    @Override
    public void run() {
        NewTitleBarView.applyWifiState(listener.titleBarView, state);
    }
}
