/*
 * RxJava consumer that closes the bound dialog whenever a dismiss event arrives; the event's
 * contents are ignored.
 */
package unnamed;

import com.sankuai.win.message.MessageListDialog;
import com.sankuai.win.titlebarView.event.MessageListDialogDismissEvent;

import io.reactivex.functions.Consumer;

public class MessageDismissConsumer implements Consumer {

    final MessageListDialog dialog;

    public MessageDismissConsumer(MessageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // Casts unconditionally, so any other event type throws ClassCastException.
        handleDismiss((MessageListDialogDismissEvent) o);
    }

    public void handleDismiss(MessageListDialogDismissEvent event) {
        dialog.dismissDialog();
    }
}
