/*
 * Passes each drag move to the gesture detector, which flags drags and forwards the move; drag
 * start is ignored.
 */
package unnamed;

/**
 * 手势·移动·监听
 */
class GestureTouchMoveListener implements DragListener {
    final ClickGestureDetector detector;


    GestureTouchMoveListener(ClickGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onDragStart(MouseEventInfo e) {
    }

    @Override
    public void onDragMove(MouseEventInfo e) {
        detector.onMove(e);
    }
}
