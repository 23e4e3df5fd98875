package unnamed;

import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;

import java.awt.EventQueue;

/**
 * Runs the message centre's window tasks on the UI thread and posts its events on EventBus2.
 */
public class UiEventDispatcher implements EventDispatcher {

    @Override
    public void dispatchEvent(MessageCenterEvent event) {
        EventBus2.getInstance().post(event);
    }

    @Override
    public void post(Runnable task) {
        EventQueue.invokeLater(task);
    }
}
