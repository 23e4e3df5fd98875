/*
 * Receives the router-ready signal from the `AsyncSubject` and posts `RouterInitTask` through the
 * UI builder so the first page starts there.
 */
package unnamed;

import io.reactivex.functions.Consumer;

class RouterInitConsumer implements Consumer {
    final WindowFrame frame;
    final AppLauncher appLauncher;

    RouterInitConsumer(AppLauncher appLauncher, WindowFrame frame) {
        this.appLauncher = appLauncher;
        this.frame = frame;
    }

    /**
     * The emitted string is ignored; only the arrival of the signal matters.
     */
    public void onRouterInit(String message) {
        this.appLauncher.uiBuilder.postTask(new RouterInitTask(this));
    }

    @Override
    public void accept(Object value) {
        onRouterInit((String) value);
    }
}
