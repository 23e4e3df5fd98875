/*
 * Adds drag-aware click handling to a view by creating a gesture detector for it and attaching it
 * straight away.
 */
package unnamed;

public class ClickListenerBinder {
    public static void bind(ViewObject childView, ClickListener clickListener, ItemListener outterListener) {
        ClickGestureDetector clickMouseListener = new ClickGestureDetector(childView, clickListener, outterListener);
        clickMouseListener.attach();
    }
}
