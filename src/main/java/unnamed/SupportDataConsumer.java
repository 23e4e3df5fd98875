/*
 * Receives a support data model from a stream and binds it to the presenter; the cast in accept
 * expects every item to be of that type.
 */
package unnamed;

import io.reactivex.functions.Consumer;

class SupportDataConsumer implements Consumer {

    final AssistantPresenter presenter;

    SupportDataConsumer(AssistantPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSupportData(SupportDataModel supportDataModel) {
        presenter.bindModel(supportDataModel);
    }

    @Override
    public void accept(Object o) {
        this.onSupportData((SupportDataModel) o);
    }
}
