package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.win.message.MessageListDialog;
import com.sankuai.win.titlebarView.event.MessageHandleResultEvent;

import io.reactivex.functions.Consumer;

public class MessageHandleResultConsumer implements Consumer {

    final MessageListDialog dialog;

    public MessageHandleResultConsumer(MessageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        handleResult((MessageHandleResultEvent) o);
    }

    public void handleResult(MessageHandleResultEvent event) {
        // Runs before the success check, so a failed action also removes the to-do entry.
        TodoMessageManager.getInstance().remove(event.getMessage().getId());

        if (!event.isSuccess()) {
            return;
        }
        // The constant comes first, so a null action falls into the else branch instead of
        // throwing.
        if (UserActionVO.UserActionEnum.BODY.equals(event.getAction())) {
            dialog.dismissDialog();
        } else {
            MessageListDialog.refreshListOf(dialog);
            MessageListDialog.rebuildTabsOf(dialog);
        }
    }
}
