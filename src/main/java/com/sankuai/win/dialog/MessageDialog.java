/*
 * Message dialog whose confirm and cancel buttons run the positive and negative actions held by a
 * ButtonActions, each given this dialog. onClick maps the two button ids to onConfirm and
 * onCancel. Each of those runs the base handling first and skips its action when the action is
 * null. The confirmed flag is set after a show and cleared after a dismiss.
 */
package com.sankuai.win.dialog;

import android.support.annotation.NonNull;

import com.sankuai.win.common.mvp.BaseMvpFragment;

import unnamed.DefaultPresenter;
import unnamed.DismissMessageAction;
import unnamed.ButtonActions;
import unnamed.MessageDialogAction;
import unnamed.Callback;
import unnamed.MessageCodes;

public class MessageDialog extends BaseMvpFragment {
    private ButtonActions builder;
    public static final MessageDialogAction defaultListener = new DismissMessageAction();
    private boolean confirmed;

    @NonNull
    public DefaultPresenter createPresenter() {
        return new DefaultPresenter<>();
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/common/message_dialog.ui";
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    @Override
    public void show() {
        super.show();
        confirmed = true;
        refreshDialog();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        confirmed = false;
    }

    @Override
    public void attachToWindow() {
        super.attachToWindow();
    }

    public MessageDialog(ButtonActions builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(int resId) {
        super.onClick(resId);
        // Any other id gets only the base click handling.
        if (resId == MessageCodes.confirmButton) {
            onConfirm();
        } else if (resId == MessageCodes.cancelButton) {
            onCancel();
        }
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        // With no positive action, confirming does only what super.onConfirm does.
        if (ButtonActions.positiveOf(builder) != null) {
            ButtonActions.positiveOf(builder).accept(this);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // Cancel works the same way with the negative action.
        if (ButtonActions.negativeOf(builder) != null) {
            ButtonActions.negativeOf(builder).accept(this);
        }
    }

    @NonNull
    public Callback providePresenter() {
        return createPresenter();
    }
}
