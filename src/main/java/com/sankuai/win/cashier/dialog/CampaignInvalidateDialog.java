/*
 * Dialog controller that fills its layout from a DialogParams, which also supplies the parent
 * controller. Title, message and tip texts and the confirm and cancel buttons are each hidden when
 * their text is empty and shown with that text otherwise. Binding happens in onResume, not in
 * onInitView, so every resume looks the views up again, reassigns the parent and installs fresh
 * click listeners built from this dialog and the params. The visible flag follows show and onHide.
 */
package com.sankuai.win.cashier.dialog;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.win.ui.context.BaseController;

import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;
import unnamed.DialogParams;
import unnamed.EmptyUtils;
import unnamed.MessageCodes;
import unnamed.TextContainer;
import unnamed.TextStateButton;

public class CampaignInvalidateDialog extends BaseController {

    private TextContainer titleText;

    private TextContainer messageText;

    private TextContainer tipText;

    private TextStateButton confirmButton;

    private TextStateButton cancelButton;

    private DialogParams params;

    /**
     * True between show and onHide.
     */
    private boolean visible;

    /**
     * The parent controller is read from params before they are stored; onResume reads it again
     * and reassigns it.
     */
    public CampaignInvalidateDialog(DialogParams params) {
        super(DialogParams.getParent(params));
        this.params = params;
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/cashier/campaign_invalidate_dialog.ui";
    }

    @Override
    public void show() {
        super.show();
        this.visible = true;
    }

    @Override
    public void onHide() {
        super.onHide();
        this.visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With null params nothing is reassigned or bound, so the views keep whatever the layout
        // file gives them.
        if (params != null) {
            setParentController(DialogParams.getParent(params));
            bindContent(params);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
    }

    /**
     * Must run after the layout is loaded, since every view is looked up through viewFinder here.
     * Each value is tested twice, once for visibility and once for text: an empty value hides the
     * view and sets its text to "", so a dialog with only a message shows just the message view.
     */
    private void bindContent(DialogParams contentViewBuilder) {
        this.titleText = viewFinder.findTextContainer(MessageCodes.dialogTitle);
        this.messageText = viewFinder.findTextContainer(MessageCodes.dialogMessage);
        this.tipText = viewFinder.findTextContainer(MessageCodes.dialogTip);
        this.confirmButton = viewFinder.findTextButton(MessageCodes.dialogConfirm);
        this.cancelButton = viewFinder.findTextButton(MessageCodes.dialogCancel);

        titleText.setVisibility(EmptyUtils.isEmpty(DialogParams.getTitle(contentViewBuilder)) ? View.GONE : View.VISIBLE);

        titleText.setText(!EmptyUtils.isEmpty(DialogParams.getTitle(contentViewBuilder)) ? DialogParams.getTitle(contentViewBuilder) : "");

        messageText.setVisibility(EmptyUtils.isEmpty(DialogParams.getMessage(contentViewBuilder)) ? View.GONE : View.VISIBLE);

        messageText.setText(!EmptyUtils.isEmpty(DialogParams.getMessage(contentViewBuilder)) ? DialogParams.getMessage(contentViewBuilder) : "");


        tipText.setVisibility(EmptyUtils.isEmpty(DialogParams.getTip(contentViewBuilder)) ? View.GONE : View.VISIBLE);

        tipText.setText(!EmptyUtils.isEmpty(DialogParams.getTip(contentViewBuilder)) ? DialogParams.getTip(contentViewBuilder) : "");


        // Button visibility is set by id through viewFinder, while text and listener go through
        // the found button objects; each bind replaces the listener with a new one holding this
        // dialog and the params.
        viewFinder.setVisibility(MessageCodes.dialogConfirm, EmptyUtils.isEmpty(DialogParams.getConfirmText(contentViewBuilder)) ? View.GONE : View.VISIBLE);

        confirmButton.setText(!EmptyUtils.isEmpty(DialogParams.getConfirmText(contentViewBuilder)) ? DialogParams.getConfirmText(contentViewBuilder) : "");
        confirmButton.setListener(new ConfirmClickListener(this, contentViewBuilder));

        viewFinder.setVisibility(MessageCodes.dialogCancel, EmptyUtils.isEmpty(DialogParams.getCancelText(contentViewBuilder)) ? View.GONE : View.VISIBLE);

        cancelButton.setText(!EmptyUtils.isEmpty(DialogParams.getCancelText(contentViewBuilder)) ? DialogParams.getCancelText(contentViewBuilder) : "");
        cancelButton.setListener(new CancelClickListener(this, contentViewBuilder));
    }
}
