/*
 * Adds a presenter and a lazily created loading dialog to BaseActivity. The presenter is created
 * once, on the first onViewCreated with a non-null view, attached in onInitView before the
 * parent's init and the data load, and detached in onDestroy after the parent's teardown. The
 * presenterAttached flag keeps attach and detach from repeating, and onInitView calls loadData
 * when needsLoadData is true.
 */
package com.sankuai.win.common.mvp;

import android.support.annotation.NonNull;

import com.sankuai.win.dialog.Loading;
import com.sankuai.win.ui.context.BaseController;

import unnamed.Callback;
import unnamed.HasPresenter;
import unnamed.Log;
import unnamed.ViewObject;

/**
 * baseController
 */
public abstract class BaseMvpFragment<P extends Callback> extends BaseActivity implements HasPresenter<P> {

    private Loading loadingDialog;

    private P presenter;

    private boolean presenterAttached = false;

    @NonNull
    @Override
    public String getLayoutPath() {
        return "";
    }

    @Override
    public final void onViewCreated(ViewObject view) {
        try {
            // An existing presenter or a null view skips creation, yet the finally block still
            // passes the view to the parent; a null presenter from createPresenter is only logged.
            if (presenter != null || view == null) {
                return;
            }
            this.presenter = createPresenter();
            if (this.presenter != null) {
                return;
            }
            Log.error("BaseMvpFragment", "createPresenter()==null,this=" + this);
        } finally {
            super.onViewCreated(view);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    protected abstract P createPresenter();

    @Override
    public BaseActivity getParentActivity() {
        BaseController parent = getParentController();
        if (parent instanceof BaseActivity) {
            return (BaseActivity) parent;
        }

        return null;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Loading(getContext());
        }
        loadingDialog.show();
    }

    public void showLoadingWithMessage(String message){
        if (loadingDialog == null) {
            // The message reaches the constructor only on first creation; setMessage below updates
            // a dialog that already exists.
            loadingDialog = new Loading(getContext(),message);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
    }

    /**
     * Empty here; loadData calls BaseActivity's version directly, so the default data load still
     * shows progress.
     */
    @Override
    public void showDefaultLoading() {

    }

    @Override
    public void onInitView() {
        attachPresenter();
        super.onInitView();
        if(needsLoadData()){
            loadData();
        }
    }


    protected synchronized void detachPresenter() {
        try {
            // The flag flips before the presenter call, so a throwing detach or attach still
            // counts as done and is only logged.
            if (this.presenter != null && this.presenterAttached) {
                this.presenterAttached = false;
                this.presenter.detach();
            }
        } catch (Exception e) {
            Log.exception("BaseMvpFragment", e);
        }
    }

    protected synchronized void attachPresenter() {
        try {
            if (this.presenter != null && !this.presenterAttached) {
                presenterAttached = true;
                this.presenter.attach(this);
            }
        } catch (Exception e) {
            Log.exception("BaseMvpFragment", e);
        }
    }

    protected void loadData() {
        super.showDefaultLoading();
    }
}
