/*
 * Turns wheel rotation into zoom steps of 10 per notch: positive calls zoomIn and negative calls
 * zoomOut with the size of the rotation. For example, rotation -2 calls zoomOut(20).
 */
package unnamed;

public class ZoomWheelListener extends MouseWheelHandler {
    private final ZoomPageView pageView;
    private long lastWheelTime = TimeTool.monotonicMillis();

    public ZoomWheelListener(ZoomPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onMouseWheel(MouseWheelInfo e) {
        if (pageView == null) {
            return;
        }

        if (e.isShiftDown()) {
            // no zoom while shift key is down.
            return;
        }

        if (e.getWheelRotation() == 0) {
            return;
        }
        int rotation = e.getWheelRotation();
        if (rotation > 0) {
            pageView.zoomIn(rotation * 10);
        } else {
            pageView.zoomOut(-rotation * 10);
        }
    }
}
