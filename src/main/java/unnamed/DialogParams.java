/*
 * Fluent setters each return this so calls chain, and build hands the whole object to a new
 * CampaignInvalidateDialog. The dialog and the button listeners read the values back through the
 * static getters, the two listener getters being package-private. Each build makes another dialog
 * over the same params, so a later setter call changes what the listeners read at click time.
 */
package unnamed;

import com.sankuai.win.cashier.dialog.CampaignInvalidateDialog;
import com.sankuai.win.ui.context.BaseController;

/**
 * Builds a CampaignInvalidateDialog: its parent, texts and what its two buttons do. An empty text
 * hides its part of the dialog.
 */
public class DialogParams {
    private BaseController parent;
    private String title;
    private String message;
    private String tip;
    private String confirmText;
    private String cancelText;
    private ClickListener confirmListener;
    private ClickListener cancelListener;

    public DialogParams(BaseController parent) {
        this.parent = parent;
    }

    public DialogParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogParams setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogParams setTip(String tip) {
        this.tip = tip;
        return this;
    }

    /**
     * Text and listener are set together; a null listener leaves the confirm button only closing
     * the dialog.
     */
    public DialogParams setConfirm(String text, ClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        return this;
    }

    /**
     * Same pairing for the cancel button.
     */
    public DialogParams setCancel(String text, ClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    public CampaignInvalidateDialog build() {
        return new CampaignInvalidateDialog(this);
    }

    public static BaseController getParent(DialogParams params) {
        return params.parent;
    }

    public static String getTitle(DialogParams params) {
        return params.title;
    }

    public static String getMessage(DialogParams params) {
        return params.message;
    }

    public static String getTip(DialogParams params) {
        return params.tip;
    }

    public static String getConfirmText(DialogParams params) {
        return params.confirmText;
    }

    public static String getCancelText(DialogParams params) {
        return params.cancelText;
    }

    static ClickListener getConfirmListener(DialogParams params) {
        return params.confirmListener;
    }

    static ClickListener getCancelListener(DialogParams params) {
        return params.cancelListener;
    }
}
