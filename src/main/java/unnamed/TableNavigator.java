/*
 * Switches the cashier activity between child fragments by route path and keeps the current path
 * in the static lastPath. Navigating to the path already shown passes new arguments to the
 * existing fragment and calls its onResume. Any other path goes through a router request, and
 * lastPath advances only when switchFragment reports success.
 */
package unnamed;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.win.common.mvp.BaseActivity;
import com.sankuai.win.common.mvp.BaseMvpFragment;

/**
 * 收银台路由器，像导航一样，导航子界面
 */
public class TableNavigator {

    /**
     * Static, so it is shared by every activity using this navigator. It starts at the table
     * screen path.
     */
    public static String lastPath = "/pos/main/table";

    public static void navigate(BaseActivity activity, String path) {
        // A newly created BundleState can never be the same object as BaseActivity.defaultExtra. A
        // same-path navigate therefore always replaces the fragment's intent.
        navigateWithArguments(activity, path, new BundleState());
    }

    public static void navigateWithArguments(BaseActivity activity, String path, BundleState bundle) {
        // 如果目标路径和前导路径一致，进行内部参数传递
        if (StringUtils3.isEqual(lastPath, path)) {
            BaseMvpFragment fragment = activity.findFragment(path);
            RouteRequest intent = fragment.getIntent();
            // 只在参数不相同时才覆盖，避免循环覆盖
            if (intent == null || bundle != BaseActivity.defaultExtra) {
                intent = new RouteRequest();
                intent.setExtras(bundle);
                fragment.setIntent(intent);
            }
            fragment.onResume();
            return;
        }

        DefaultUriRequest uriRequest = new DefaultUriRequest(activity.getContext(), path);
        // Puts the bundle into the router request under the router's intent-extra key.
        uriRequest.putField("com.sankuai.waimai.router.activity.intent_extra", bundle);
        // Passes the path being left so the activity can switch away from it.
        boolean navigateSuccess = activity.switchFragment(lastPath, uriRequest);
        if (navigateSuccess) {
            lastPath = path;
        }
    }
}
