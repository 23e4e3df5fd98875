/*
 * Holds what a fragment swap needs and calls BaseActivity.replaceFragment with it when the enter
 * animation ends, so the incoming view goes into the container after the animation, not at its
 * start.
 */
package unnamed;

import com.sankuai.win.common.mvp.BaseActivity;
import com.sankuai.win.common.mvp.BaseMvpFragment;

/**
 * Puts the incoming fragment's view in place once its enter animation has ended.
 */
public class FragmentSwitchAnimationListener implements AnimationListener {
    /**
     * All five are kept as given and passed unchanged to replaceFragment.
     */
    private final BaseActivity activity;
    private final Layout container;
    private final BaseMvpFragment<?> dstFragment;
    private final ViewObject dstView;
    private final LayoutParams params;

    public FragmentSwitchAnimationListener(BaseActivity activity, Layout container, BaseMvpFragment<?> dstFragment,
                                           ViewObject dstView, LayoutParams params) {
        this.activity = activity;
        this.container = container;
        this.dstFragment = dstFragment;
        this.dstView = dstView;
        this.params = params;
    }

    @Override
    public void onAnimationStart(BaseAnimation animation) {
    }

    @Override
    public void onAnimationEnd(BaseAnimation animation) {
        BaseActivity.replaceFragment(activity, container, dstFragment, dstView, params);
    }

    @Override
    public void onAnimationRepeat(BaseAnimation animation) {
    }
}
