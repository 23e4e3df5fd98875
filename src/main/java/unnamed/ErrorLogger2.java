/*
 * Error consumer that only logs the throwable at info level under the AssistantPresenter tag.
 */
package unnamed;

import io.reactivex.functions.Consumer;

class ErrorLogger2 implements Consumer<Throwable> {
    final AssistantPresenter presenter;

    ErrorLogger2(AssistantPresenter presenter) {
        this.presenter = presenter;
    }

    public void logError(Throwable throwable) {
        Log.info("AssistantPresenter", "execute error", throwable);
    }

    @Override
    public void accept(Throwable throwable) {
        logError(throwable);
    }
}
