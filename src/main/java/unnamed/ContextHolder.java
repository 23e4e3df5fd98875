/*
 * Process-wide static holder for the UI context and the application; both start null, so each
 * getter returns null until its setter runs.
 */
package unnamed;

public class ContextHolder {
    private static UiContext uiContext = null;
    private static BaseApplication application = null;

    public static void setUiContext(UiContext simpleUiContext) {
        uiContext = simpleUiContext;
    }

    public static UiContext getUiContext() {
        return uiContext;
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public static void setApplication(BaseApplication mApplication) {
        application = mApplication;
    }
}
