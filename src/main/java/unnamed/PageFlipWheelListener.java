package unnamed;

/**
 * on mouse wheel event, flip over page, to next page or previous page.
 */
public class PageFlipWheelListener extends MouseWheelHandler {
    private final PageController2<?, ?> pageView;
    private long lastScrollTime = TimeTool.monotonicMillis();

    public PageFlipWheelListener(PageController2<?, ?> pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onMouseWheel(MouseWheelInfo e) {
        if (pageView == null) {
            return;
        }

        if (e.isShiftDown()) {
            // no page flip while shift key is down.
            return;
        }

        if (e.getWheelRotation() == 0) {
            return;
        }

        long current = TimeTool.monotonicMillis();
        // Throttle: at most one page flip every 300 ms, however many wheel events arrive.
        if (Math.abs(current - lastScrollTime) < 300) {
            // avoid duplicate scroll.
            return;
        }
        // Only accepted events reset the timer, so a continuous scroll still flips once every 300
        // ms.
        lastScrollTime = current;
        // Only the sign counts: positive goes to the previous page, negative to the next.
        if (e.getWheelRotation() > 0) {
            pageView.onViewsCleared();
        } else {
            pageView.onRefresh();
        }
    }
}
