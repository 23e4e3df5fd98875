/*
 * A confirmation dialog whose presenter is a CloseDialogPresenterImpl bound to this view. Cancel
 * only dismisses it, confirm dismisses it and then exits the program through ExitEventProcess with
 * a fixed reason, and back press clears the dialog flags and refreshes instead of closing.
 */
package com.sankuai.win.assistant.dialog;

import android.support.annotation.NonNull;

import com.sankuai.win.common.mvp.BaseMvpFragment;

import unnamed.CloseDialogPresenter;
import unnamed.CloseDialogPresenterImpl;
import unnamed.CloseDialogView;
import unnamed.ExitEventProcess;
import unnamed.MessageCodes;

public class CloseDialog extends BaseMvpFragment<CloseDialogPresenter> implements CloseDialogView {

    @Override
    @NonNull
    public String getLayoutPath() {
        return "/close_dialog.ui";
    }

    @Override
    public CloseDialogPresenter createPresenter() {
        return new CloseDialogPresenterImpl(this);
    }

    @Override
    public void onBackPressed() {
        // Back press does not dismiss: both dialog flags are set to false before the refresh.
        super.setDialogFlags(false, false);
        refreshDialog();
    }

    protected void confirmExit() {
        ExitEventProcess.exit(getContext(), "用户确认退出", false);
    }

    @Override
    public void onClick(int resId) {
        super.onClick(resId);

        if (resId == MessageCodes.cancelButton) {
            dismiss();
        } else if (resId == MessageCodes.confirmButton) {
            // The dialog is dismissed first, so it is already closed when the exit starts.
            dismiss();
            confirmExit();
        }
    }
}
