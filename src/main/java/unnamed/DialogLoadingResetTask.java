/*
 * Runnable that clears a message dialog's listener-attached flag. MessageCountChangeConsumer then
 * ignores count changes for that dialog until the flag is set again.
 */
package unnamed;

import com.sankuai.win.message.MessageListDialog;

public class DialogLoadingResetTask implements Runnable {

    final MessageListDialog dialog;

    public DialogLoadingResetTask(MessageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        MessageListDialog.setListenerAttached(dialog, false);
    }
}
