/*
 * Runnable that asks the given progress dialog to finish through its static tryFinish hook.
 */
package unnamed;

import com.sankuai.win.dialog.ProgressDialog;

public class ProgressDismissTask implements Runnable {
    final ProgressDialog dialog;

    public ProgressDismissTask(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ProgressDialog.tryFinish(dialog);
    }
}
