package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

class MessageNotifyTask implements Runnable {
    final TodoMessageManager manager;
    final boolean isAdd;
    final MessageVO message;

    MessageNotifyTask(TodoMessageManager manager, boolean isAdd, MessageVO message) {
        this.manager = manager;
        this.isAdd = isAdd;
        this.message = message;
    }

    @Override
    public void run() {
        for (TodoListener todoListener : manager.listeners) {
            // The list and size are read when the task runs, not when it was created, so they can
            // include later changes.
            todoListener.onMessagesChanged(manager.messages, manager.messages.size());
            if (isAdd) {
                todoListener.onMessageAdded(this.message);
            } else {
                todoListener.onMessageRemoved(this.message);
            }
        }
    }
}
