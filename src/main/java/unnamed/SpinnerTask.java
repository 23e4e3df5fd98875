/*
 * Animates the loading spinner while the dialog is showing. Each pass repaints the dialog's root
 * view, sleeps 64 ms, and steps the shared sequence through 20 positions, turning each position
 * into an angle.
 */
package unnamed;

import com.sankuai.win.dialog.Loading;

public class SpinnerTask implements Runnable {
    final RotationHolder circle;
    final Loading loading;

    public SpinnerTask(Loading loading, RotationHolder circle) {
        this.loading = loading;
        this.circle = circle;
    }

    @Override
    public void run() {
        int circleNum = 20;
        // Each step is 18 degrees, so sequence 5 gives 90. The sequence wraps from 20 back to 0.
        circle.setRotation((360 * Loading.getSequence()) / circleNum);
        while (loading.isShowing()) {
            Loading.getRootView(loading).repaint();
            StreamTool.sleep(64L);
            Loading.nextSequence();
            if (Loading.getSequence() >= circleNum) {
                Loading.setSequence(0);
            }
            circle.setRotation((360 * Loading.getSequence()) / circleNum);
        }
    }
}
