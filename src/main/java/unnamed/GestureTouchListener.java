/*
 * Routes a view's mouse callbacks into the gesture detector. A press records the start point, the
 * view's click callback reports a release to the outer listener, and a mouse release runs the
 * click check. Enter and exit are ignored.
 */
package unnamed;

class GestureTouchListener implements ViewMouseListener {
    final ClickGestureDetector detector;

    GestureTouchListener(ClickGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onClick(MouseEventInfo e) {
        detector.onUp(e);

    }

    @Override
    public void onMouseExit(MouseEventInfo e) {

    }

    @Override
    public void onMouseEnter(MouseEventInfo e) {

    }

    @Override
    public void onMouseRelease(MouseEventInfo e) {
        detector.onClick();
    }

    @Override
    public void onMousePress(MouseEventInfo e) {
        detector.onDown(e);
    }
}
