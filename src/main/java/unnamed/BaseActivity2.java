/*
 * Holds a ContextBase returned by getFragment and offers onCreate and onStart hooks that do
 * nothing here.
 */
package unnamed;

public class BaseActivity2 {
    private ContextBase fragment;

    public void onCreate(RouteRequest intent, BundleState state) {

    }

    public void onStart(RouteRequest intent, int method, BundleState state) {

    }

    public ContextBase getFragment() {
        return fragment;
    }
}
