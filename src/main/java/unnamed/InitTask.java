/*
 * Runs router setup off the UI thread, then emits and completes the `AsyncSubject` that
 * `showFrame` subscribes to.
 */
package unnamed;

import io.reactivex.subjects.AsyncSubject;

class InitTask implements Runnable {
    final UiContext uiContext;
    final AsyncSubject initRouter;
    final AppLauncher appLauncher;

    InitTask(AppLauncher launcher, UiContext uiContext, AsyncSubject initRouter) {
        this.appLauncher = launcher;
        this.uiContext = uiContext;
        this.initRouter = initRouter;
    }

    @Override
    public void run() {
        // A failure is only logged, so the subject still emits and completes and the first page is
        // still started.
        try {
            appLauncher.initRouter(uiContext);
        } catch (Exception e) {
            Log.error("BaseApp", e);
        }
        Log.milestone("BaseApp", " Router Finish");
        initRouter.onNext("Finish");
        initRouter.onComplete();
    }
}
