package unnamed;

import com.sankuai.win.common.mvp.BaseActivity;

/**
 * Follows the focus of an activity's text views: the focused one receives the typed text.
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
        }
    }

    @Override
    public void onFocusLost(ViewObject view) {
    }
}
