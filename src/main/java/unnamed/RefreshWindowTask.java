/*
 * Runs on the UI executor after updateMessage replaces the shown message, passing the new one to
 * the window helper's onHide.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

class RefreshWindowTask implements Runnable {
    final MessageVO message;
    final MessageCenterManager manager;
    RefreshWindowTask(MessageCenterManager manager, MessageVO message) {
        this.manager = manager;
        this.message = message;
    }
    @Override
    public void run() {
        manager.messageWindowHelper.onHide(message);
    }
}
