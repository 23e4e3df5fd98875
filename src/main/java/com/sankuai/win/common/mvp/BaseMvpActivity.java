package com.sankuai.win.common.mvp;

import unnamed.Callback;
import unnamed.HasPresenter;

/**
 * baseActivity
 */
public abstract class BaseMvpActivity<P extends Callback> extends BaseActivity implements HasPresenter<P> {

}
