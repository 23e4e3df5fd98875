/*
 * Error handler for a check stream: the throwable is not logged or inspected, and the presenter
 * simply starts a fresh download.
 */
package unnamed;

import io.reactivex.functions.Consumer;

class CheckErrorConsumer implements Consumer {

    final AssistantPresenter presenter;

    CheckErrorConsumer(AssistantPresenter presenter) {
        this.presenter = presenter;
    }

    public void onCheckError(Throwable throwable) {
        presenter.startDownload();
    }

    @Override
    public void accept(Object o) {
        this.onCheckError((Throwable) o);
    }
}
