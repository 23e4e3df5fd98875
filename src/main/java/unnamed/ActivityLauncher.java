/*
 * Starts a screen by instantiating its class directly. The class comes from the request's
 * destination or, failing that, from its component's class name. The new instance gets the
 * request, then the caller's state and the options, before onPrepare runs. Any failure is logged
 * and not rethrown.
 */
package unnamed;

public class ActivityLauncher {
    public static void startActivityForResult(IntentActivity currentContext, RouteRequest intent, int requestCode, BundleState optionsBundle) {
    }

    public static void startActivity(RouteContext currentContext, RouteRequest intent, BundleState optionsBundle) {
        Class clazz = intent.getDestination();
        try {
            if (clazz == null) {
                ComponentRef component = intent.getComponent();
                if (component != null) {
                    clazz = Class.forName(component.getClassName());
                }
            }
            if (clazz == null) {
                // Thrown only to reach the catch below, so an unresolved route is logged like any
                // other failure.
                throw new RouteNotFoundException();
            }
            Logger.debug("ActivityCompat", "startActivity class = " + clazz.getName());
            IntentActivity activity = (IntentActivity) clazz.newInstance();
            Logger.debug("ActivityCompat", "activity = " + activity);
            activity.setIntent(intent);
            activity.restoreState(currentContext.getState());
            activity.restoreState(optionsBundle);
            activity.onPrepare();
        } catch (Throwable e) {
            Logger.infoException("ActivityCompat", e);
        }
    }
}
