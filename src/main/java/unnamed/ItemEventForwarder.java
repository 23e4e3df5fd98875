/*
 * Implements ItemListener by looking up the view's dispatcher on each event and forwarding the
 * press, release or move to it. When the view has no dispatcher, the event is dropped.
 */
package unnamed;

import com.sankuai.win.common.ui.select.STStateItemView;

/**
 * Passes an item's press, release and move on to the dispatcher its view was given, if any.
 */
public class ItemEventForwarder implements ItemListener {
    final STStateItemView<?> view;

    public ItemEventForwarder(STStateItemView<?> view) {
        this.view = view;
    }

    @Override
    public void dispatchPress(MouseEventInfo eventInfo) {
        // Looked up again on every event, so a dispatcher set or replaced after construction is
        // still used.
        if (STStateItemView.getDispatcher(view) != null) {
            STStateItemView.getDispatcher(view).dispatchPress(eventInfo);
        }
    }

    @Override
    public void dispatchRelease(MouseEventInfo eventInfo) {
        if (STStateItemView.getDispatcher(view) != null) {
            STStateItemView.getDispatcher(view).dispatchRelease(eventInfo);
        }
    }

    @Override
    public void dispatchMove(MouseEventInfo eventInfo) {
        if (STStateItemView.getDispatcher(view) != null) {
            STStateItemView.getDispatcher(view).dispatchMove(eventInfo);
        }
    }
}
