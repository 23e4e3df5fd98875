/*
 * RxJava consumer that rebuilds the dialog's tabs and refreshes its list on each message-count
 * change. It does this only while the dialog's listener-attached flag is set, which
 * DialogLoadingResetTask clears.
 */
package unnamed;

import com.sankuai.win.message.MessageListDialog;
import com.sankuai.win.titlebarView.event.MessageCountChangeEvent;

import io.reactivex.functions.Consumer;

public class MessageCountChangeConsumer implements Consumer {

    final MessageListDialog dialog;

    public MessageCountChangeConsumer(MessageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // Any event that is not a MessageCountChangeEvent throws ClassCastException here.
        handleCountChange((MessageCountChangeEvent) o);
    }

    public void handleCountChange(MessageCountChangeEvent event) {
        // The event's contents are not used; it only signals that the counts should be re-read.
        if (!MessageListDialog.isListenerAttached(dialog)) {
            return;
        }
        MessageListDialog.rebuildTabsOf(dialog);
        MessageListDialog.refreshListOf(dialog);
    }
}
