/*
 * Runs on the UI executor to hand the message just popped by showNextMessage to the window
 * helper's onShow.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

class ShowMessageTask implements Runnable {
    final MessageVO message;
    final MessageCenterManager manager;

    ShowMessageTask(MessageCenterManager manager, MessageVO message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        manager.messageWindowHelper.onShow(message);
    }
}
