/*
 * Popup base over BaseMvpFragment; given a parent, it takes that parent's context and makes it the
 * parent controller.
 */
package com.sankuai.win.common.mvp;

import com.sankuai.win.ui.context.BaseController;

import unnamed.Callback;

public abstract class BaseMvpPopupDialog<P extends Callback> extends BaseMvpFragment<P> {

    public BaseMvpPopupDialog() {

    }

    public BaseMvpPopupDialog(BaseController parentContext) {
        super.attachContext(parentContext.getContext());
        super.setParentController(parentContext);
    }
}
