/*
 * Progress dialog built from a ValueHolder that supplies the message text and whether the progress
 * bar is visible. On the UI thread show calls tryFinish directly; from other threads it schedules
 * a ProgressDismissTask for this dialog on the UI scheduler instead. An AtomicInteger counter lets
 * only a tryFinish call that sees 0 reach the base show. Clicking the progress bar dismisses the
 * dialog.
 */
package com.sankuai.win.dialog;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.win.common.mvp.BaseMvpFragment;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DefaultPresenter;
import unnamed.ProgressDismissTask;
import unnamed.ValueHolder;
import unnamed.ViewRoot;
import unnamed.TextContainer;
import unnamed.Layout;
import unnamed.UiColor;
import unnamed.ColorPalette;
import unnamed.MessageCodes;
import unnamed.Callback;
import unnamed.ThreadConfig;
import unnamed.ContextHolder;

public class ProgressDialog extends BaseMvpFragment {
    private TextContainer titleView;
    private TextContainer messageView;
    private ViewRoot progressBar;
    private Layout cancelButton;
    private Layout confirmButton;

    private UiColor progressAnimation = ColorPalette.PROGRESS_COLOR;
    /**
     * Starts at 0; each tryFinish takes one off, and only a call that sees exactly 0 shows the
     * dialog.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);

    private ValueHolder builder;

    public ProgressDialog(ValueHolder builder) {
        // Falls back to the application's default context when no context is attached yet.
        if (getContext() == null) {
            attachContext(ContextHolder.getApplication().getDefaultContext());
        }
        this.builder = builder;
    }

    public DefaultPresenter createPresenter() {
        return new DefaultPresenter<>();
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/dialog/ProgressDialog.ui";
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        titleView = viewFinder.findTextContainer(MessageCodes.PROGRESS_TITLE);
        messageView = viewFinder.findTextContainer(MessageCodes.PROGRESS_MESSAGE);
        progressBar = viewFinder.findImageView(MessageCodes.PROGRESS_BAR);
        confirmButton = viewFinder.findLayout(MessageCodes.PROGRESS_CONFIRM);
        cancelButton = viewFinder.findLayout(MessageCodes.PROGRESS_CANCEL);

        if (ValueHolder.getText(builder) != null) {
            messageView.setText(ValueHolder.getText(builder));
        }
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        progressBar.setVisibility(ValueHolder.isFlag(builder) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(int id) {
        if (id == MessageCodes.PROGRESS_BAR) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Off the UI thread the request is posted to the UI scheduler
        if (!getHandler().isInUiThread()) {
            ThreadConfig.getUiScheduler().scheduleDirect(new ProgressDismissTask(this));
        } else {
            tryFinish();
        }
    }

    public static void tryFinish(ProgressDialog dialog) {
        dialog.tryFinish();
    }

    private void tryFinish() {
        // getAndDecrement returns the old value: a fresh dialog reads 0 and shows, leaving -1, and
        // a second call then reads -1 and shows nothing.
        int curCount = pendingCount.getAndDecrement();
        if (curCount == 0) {
            super.show();
        }
    }

    public Callback providePresenter() {
        return createPresenter();
    }
}
