/*
 * Action run against a message dialog, as held for its positive or negative button.
 */
package unnamed;

import com.sankuai.win.dialog.MessageDialog;

public interface MessageDialogAction {
    void accept(MessageDialog dialog);
}
