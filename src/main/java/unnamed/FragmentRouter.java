/*
 * Keeps a static registry of fragments by path and switches an activity from the fragment
 * registered at the current path to a request for the target path.
 */
package unnamed;

import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.win.common.mvp.BaseActivity;
import com.sankuai.win.common.mvp.BaseMvpFragment;

import java.util.HashMap;
import java.util.Map;

public final class FragmentRouter {
    private static Map<String, BaseMvpFragment> fragments
            = new HashMap<>();

    public static Map<String, BaseMvpFragment> getFragments() {
        return fragments;
    }

    public static void registerFragments(Map<String, BaseMvpFragment> fragmentMap) {
        fragments.putAll(fragmentMap);
    }

    public static boolean navigate(String currentPath, String targetPath,
                                   BaseActivity activity) {
        // No switch is tried, and false is returned, when both paths are equal or nothing is
        // registered.
        if (StringUtils3.isEqual(currentPath, targetPath) ||
                EmptyUtils.isEmpty(getFragments())) {
            return false;
        }

        // A current path with no registered fragment passes null as the source fragment.
        BaseMvpFragment fromFragment = getFragments().get(currentPath);
        return activity.switchFromFragment(fromFragment, new UriRequest(activity.getContext(), targetPath));
    }
}
