package unnamed;

import com.sankuai.waimai.router.Router;
import com.sankuai.win.common.mvp.BaseActivity;
import com.sankuai.win.common.mvp.BaseMvpFragment;

/**
 * Creates the fragment registered as the BaseMvpFragment service under a path (its query
 * ignored), attached to the activity that holds it.
 */
public class FragmentFactory {
    public static BaseMvpFragment<?> create(BaseActivity activity, String path) {
        BaseMvpFragment<?> fragment = Router.getService(BaseMvpFragment.class, path);
        if (fragment != null) {
            fragment.attachContext(activity.getContext());
            fragment.setParentController(activity);
        }
        return fragment;
    }
}
