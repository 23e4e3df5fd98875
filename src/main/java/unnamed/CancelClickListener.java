/*
 * Dismisses the dialog before calling the cancel listener taken from params at click time; with no
 * listener the button only closes the dialog.
 */
package unnamed;

import com.sankuai.win.cashier.dialog.CampaignInvalidateDialog;

/**
 * The cancel button: closes the dialog, then runs the params' cancel listener.
 */
public class CancelClickListener implements ClickListener {
    final CampaignInvalidateDialog dialog;
    final DialogParams params;

    public CancelClickListener(CampaignInvalidateDialog dialog, DialogParams params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public void onClick(ViewObject view) {
        dialog.dismiss();
        if (DialogParams.getCancelListener(params) != null) {
            DialogParams.getCancelListener(params).onClick(view);
        }
    }
}
