/*
 * Runs on the UI executor to report an automatic close of the shown message through the manager's
 * action handler.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;

class AutoCloseMessageTask implements Runnable {
    final MessageVO message;
    final AutoCloseTask task;
    AutoCloseMessageTask(AutoCloseTask task, MessageVO message) {
        this.task = task;
        this.message = message;
    }
    @Override
    public void run() {
        // Falls back to the message captured when the timer fired if the manager has since cleared
        // its current one.
        MessageVO temp = task.manager.currentMessage == null ? message : task.manager.currentMessage;
        task.manager.actionHandler.onAction(
                temp,
                UserActionVO.UserActionEnum.AUTO_CLOSE,
                temp.isAutoCancelAddToDo());
    }
}
