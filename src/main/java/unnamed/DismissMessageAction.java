/*
 * Dialog action that dismisses the dialog it is given.
 */
package unnamed;

import com.sankuai.win.dialog.MessageDialog;

public final class DismissMessageAction implements MessageDialogAction {
    @Override
    public void accept(MessageDialog dialog) {
        dialog.dismiss();
    }
}
