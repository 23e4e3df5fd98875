/*
 * Dialog base over BaseMvpFragment; the argument constructor takes the parent's context and makes
 * it the parent controller, while the no-argument one sets neither.
 */
package com.sankuai.win.common.mvp;

import android.support.annotation.NonNull;

import com.sankuai.win.ui.context.BaseController;

import unnamed.Callback;

/**
 * 弹窗封装基类
 */
public abstract class BaseMvpDialog<P extends Callback> extends BaseMvpFragment<P> {

    public BaseMvpDialog() {
    }

    public BaseMvpDialog(@NonNull BaseController parentContext) {
        super.attachContext(parentContext.getContext());
        super.setParentController(parentContext);
    }

}
