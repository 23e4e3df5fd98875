/*
 * Dismisses the dialog first, then calls the confirm listener read from params at click time; a
 * null listener leaves the button only closing the dialog.
 */
package unnamed;

import com.sankuai.win.cashier.dialog.CampaignInvalidateDialog;

/**
 * The confirm button: closes the dialog, then runs the params' confirm listener.
 */
public class ConfirmClickListener implements ClickListener {
    final CampaignInvalidateDialog dialog;
    final DialogParams params;

    public ConfirmClickListener(CampaignInvalidateDialog dialog, DialogParams params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public void onClick(ViewObject view) {
        dialog.dismiss();
        if (DialogParams.getConfirmListener(params) != null) {
            DialogParams.getConfirmListener(params).onClick(view);
        }
    }
}
