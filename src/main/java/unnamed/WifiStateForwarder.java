/*
 * Receives wifi state changes and posts a WifiStateUpdateTask to the dialog's handler, so the
 * dialog is updated by that task rather than inside the callback itself.
 */
package unnamed;

import com.sankuai.win.wifi.WifiEnum;
import com.sankuai.win.wifi.dialog.WifiStateDialog;

public class WifiStateForwarder implements WifiStateListener2
{
    final WifiStateDialog dialog;
    public WifiStateForwarder(WifiStateDialog dialog){this.dialog = dialog;}

    @Override
    public void onWifiStateChanged(WifiEnum newState)
    {
        this.dialog.getHandler().postTask(new WifiStateUpdateTask(this, newState));
    }
}
