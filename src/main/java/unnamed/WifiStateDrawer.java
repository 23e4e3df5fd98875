/*
 * Paints the dialog's icon stretched over the given area, rotated about its centre by the dialog's
 * current rotation.
 */
package unnamed;

import com.sankuai.win.wifi.dialog.WifiStateDialog;

public class WifiStateDrawer implements BackgroundDrawer {
    final WifiStateDialog dialog;
    public WifiStateDrawer(WifiStateDialog dialog){ this.dialog = dialog; }

    @Override
    public void paint(GraphicsWrapper gl, int width, int height) {
        // A zero or negative size draws nothing; the centre uses integer division, so a width of
        // 101 pivots at 50.
        if (width <= 0 || height <= 0) return;

        gl.setAntiAlias(true);
        gl.rotate(WifiStateDialog.getRotation(this.dialog), width / 2, height / 2);
        gl.drawImage(WifiStateDialog.getIcon(this.dialog).getImage(), 0, 0, width, height, null);
    }
}
