/*
 * Posted task that applies the forwarded state to the forwarder's dialog, then schedules a dialog
 * refresh with a delay argument of 300.
 */
package unnamed;

import com.sankuai.win.wifi.WifiEnum;
import com.sankuai.win.wifi.dialog.WifiStateDialog;

class WifiStateUpdateTask implements Runnable {
    final WifiEnum state;
    final WifiStateForwarder forwarder;
    WifiStateUpdateTask(WifiStateForwarder forwarder, WifiEnum state){
        this.forwarder = forwarder;this.state = state;}

    @Override
    public void run() {
        WifiStateDialog.updateState(forwarder.dialog, state);
        WifiStateDialog.scheduleRefresh(forwarder.dialog, 300L);
    }
}
