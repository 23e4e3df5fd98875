/*
 * Loads UI data and databases on the io scheduler and returns the application icon bitmap, which
 * `LoadResourcesConsumer` then receives.
 */
package unnamed;

import java.util.concurrent.Callable;

class LoadResourcesCallable implements Callable {
    final UiContext uiContext;
    final AppLauncher appLauncher;

    LoadResourcesCallable(AppLauncher appLauncher, UiContext uiContext) {
        this.appLauncher = appLauncher;
        this.uiContext = uiContext;
    }

    /**
     * Any exception during loading is logged and the icon is still returned, so the frame is shown
     * even when data loading failed.
     */
    public Bitmap loadResources() {
        try {
            uiContext.loadUiData();
            uiContext.loadDatabase();
            uiContext.setDatabase(SettingsDbHolder.getSettingsDb());
            // Global `ContextHolder` state is set only in single-screen mode; in dual-screen mode
            // it is left untouched.
            if (!appLauncher.screenModeManager.isDualScreen()) {
                Log.debug("BaseApp", "loadResources.run main");
                ContextHolder.setUiContext(uiContext);
                ContextHolder.setApplication(appLauncher.application);
            } else {
                Log.debug("BaseApp", "loadResources.run dual");
            }
        } catch (Exception e) {
            Log.error("BaseApp", e);
        }
        return appLauncher.uiBuilder.getBitmap("/icon.png");
    }

    @Override
    public Object call() {
        return loadResources();
    }
}
