/*
 * Re-applies fresh local install info against the model's current wrap without a reset, then asks
 * the presenter to refresh the view.
 */
package unnamed;

import io.reactivex.functions.Consumer;

class LocalInfoConsumer implements Consumer<LocalInfo> {
    final AssistantPresenter presenter;

    LocalInfoConsumer(AssistantPresenter presenter) {
        this.presenter = presenter;
    }

    public void onLocalInfo(LocalInfo localInfo) {
        presenter.applyLocalInfo(presenter.model.getNetInfoWrap(), localInfo);
        presenter.notifyView();
    }

    @Override
    public void accept(LocalInfo localInfo) {
        onLocalInfo(localInfo);
    }
}
