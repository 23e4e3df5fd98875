package unnamed;

import com.sankuai.win.common.mvp.BaseActivity;

/**
 * Follows the focus of an activity's text views: the focused one receives the typed text, and the
 * on-screen keyboard opens for it with the activity as its key listener.
 */
public class ActivityViewListener implements ViewListener {
    private final BaseActivity activity;

    public ActivityViewListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusGained(ViewObject view) {
        if (view instanceof TextViewHost) {
            activity.titleBar = (TextViewHost) view;
            BaseActivity.keyBoardView.attachContext(activity.getContext());
            BaseActivity.keyBoardView.setKeyListener(activity);
            BaseActivity.keyBoardView.show();
        }
    }

    @Override
    public void onFocusLost(ViewObject view) {
    }
}
