/*
 * Error handler for an info lookup that only logs the throwable as a warning; unlike the check
 * error handler, it starts no download or other recovery.
 */
package unnamed;

import io.reactivex.functions.Consumer;

class FindInfoErrorConsumer implements Consumer {

    final AssistantPresenter presenter;

    FindInfoErrorConsumer(AssistantPresenter presenter) {
        this.presenter = presenter;
    }

    public void onFindInfoError(Throwable throwable) {
        Log.warn("AssistantPresenter", "find info occur error.", throwable);
    }

    @Override
    public void accept(Object o) {
        this.onFindInfoError((Throwable) o);
    }
}
