/*
 * Abstract keyboard fragment on the default presenter that attaches the given UI context when it
 * is constructed.
 */
package com.sankuai.win.keyboard;

import com.sankuai.win.common.mvp.BaseMvpFragment;

import unnamed.DefaultPresenter;
import unnamed.UiContext;

public abstract class NumberKeyboard extends BaseMvpFragment<DefaultPresenter> {
    private boolean enabled = true;

    public NumberKeyboard(UiContext context) {
        attachContext(context);
    }

}
