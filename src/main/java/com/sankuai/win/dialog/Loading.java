/*
 * Loading overlay with a spinner and an optional message. show raises the window level and
 * attaches. It then either shows the root at once or, when delayMillis is positive, keeps the root
 * invisible behind a mask colour while a LoadingShowTask runs on a pool thread. The spinner swaps
 * its cached background for a CircleDrawer border driven by a RotationHolder that a SpinnerTask
 * also receives. A static sequence counter is shared by all instances.
 */
package com.sankuai.win.dialog;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.win.common.mvp.BaseMvpFragment;

import unnamed.DefaultPresenter;
import unnamed.LoadingShowTask;
import unnamed.CircleDrawer;
import unnamed.SpinnerTask;
import unnamed.TextContainer;
import unnamed.BackgroundDrawer;
import unnamed.UiContext;
import unnamed.Layout;
import unnamed.CachedImage;
import unnamed.ColorPalette;
import unnamed.MessageCodes;
import unnamed.RotationHolder;
import unnamed.Callback;
import unnamed.ExecutorFactory;
import unnamed.StringUtils3;

public class Loading extends BaseMvpFragment {
    /**
     * Any value above 0 takes the delayed path in startLoading; 0 or less shows the root
     * immediately.
     */
    public long delayMillis = 100L;
    private TextContainer messageView;
    private Layout messageContainer;
    private Layout spinner;
    private CachedImage spinnerDrawable;
    private String message;

    private static int sequence = 0;

    public static int getSequence() {
        return sequence;
    }

    public static void nextSequence() {
        sequence++;
    }

    public static void setSequence(int value) {
        sequence = value;
    }

    public static Layout getRootView(Loading loading) {
        return loading.getContentView();
    }

    public static CachedImage getSpinnerDrawable(Loading loading) {
        return loading.spinnerDrawable;
    }

    /**
     * setMessage only stores the text, so once the view exists this call is needed to display it.
     */
    public static void refreshMessage(Loading loading) {
        loading.updateMessage();
    }

    public Loading(UiContext context) {
        attachContext(context);
    }

    public Loading(UiContext context, String message) {
        attachContext(context);
        this.message = message;
    }

    public DefaultPresenter createPresenter() {
        return new DefaultPresenter<>();
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/widget_loading.ui";
    }

    @Override
    public void show() {
        super.setWindowLevel(9);
        startLoading();
    }

    protected void startLoading() {
        attachToWindow();
        if (delayMillis > 0) {
            showWithAnimation();
            ExecutorFactory.createThreadPool().execute(new LoadingShowTask(this));
        } else {
            showDirect();
        }
        startSpinner();
    }

    public void showDirect() {
        // 0 is the value of View.VISIBLE, so the root is shown outright.
        viewFinder.setVisibility(MessageCodes.LOADING_ROOT, 0);
    }

    protected void showWithAnimation() {
        getContentView().setBackgroundColor(ColorPalette.LOADING_MASK);
        // 4 is the value of View.INVISIBLE, so the root keeps its space but is hidden.
        viewFinder.setVisibility(MessageCodes.LOADING_ROOT, 4);
    }

    protected void startSpinner() {
        // The drawable is cached because the next line clears the spinner background; without the
        // cache a later call would find null and return without spinning.
        if (spinnerDrawable == null) {
            spinnerDrawable = spinner.getBackgroundDrawable();
        }
        spinner.setBackgroundDrawable((CachedImage) null);
        if (spinnerDrawable == null) {
            return;
        }
        // The drawer and the spinner task get the same RotationHolder, so both share one angle,
        // which starts at 0.
        RotationHolder angle = new RotationHolder(0.0F);
        BackgroundDrawer drawer = new CircleDrawer(this, angle);
        spinner.setBorderStyle(drawer);

        ExecutorFactory.createThreadPool().execute(new SpinnerTask(this, angle));
    }

    public void dismissLoading() {
        dismiss();
    }

    @Override
    public void onViewCreated() {
        spinner = viewFinder.findLayout(MessageCodes.LOADING_SPINNER);
        messageView = viewFinder.findTextContainer(MessageCodes.LOADING_MESSAGE);
        messageContainer = viewFinder.findLayout(MessageCodes.LOADING_MESSAGE_CONTAINER);
        // Uses messageContainer and messageView, so it must follow their lookups.
        updateMessage();
    }

    private void updateMessage() {
        if (StringUtils3.isEmpty(message)) {
            messageContainer.setVisibility(View.GONE);
        } else {
            messageContainer.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShowing() {
        return isAttached();
    }

    public Callback providePresenter() {
        return createPresenter();
    }
}
