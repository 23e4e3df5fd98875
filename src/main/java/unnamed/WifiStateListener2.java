/*
 * Receives each new WifiEnum state that WifiStateManager reports.
 */
package unnamed;

import com.sankuai.win.wifi.WifiEnum;

public interface WifiStateListener2
{
    void onWifiStateChanged(final WifiEnum newState);
}
