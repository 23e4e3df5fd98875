/*
 * Reports a repeat click on the same view id within a time window, using static state shared by
 * all callers.
 */
package unnamed;

public class ClickFilter {
    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isDoubleClick(int viewId, long intervalMillis) {
        long time = TimeTool.monotonicMillis();
        long timeInterval = Math.abs(time - lastClickTime);
        // A repeat does not update the stored time, so the window runs from the last accepted
        // click. With 500 ms, clicks at 0, 300 and 600 give false, true, false.
        if (timeInterval < intervalMillis && viewId == lastViewId) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
