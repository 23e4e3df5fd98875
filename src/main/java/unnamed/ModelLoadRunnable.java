/*
 * Task that, when run, asks the stored view to remove the presenter's model.
 */
package unnamed;

class ModelLoadRunnable implements Runnable {

    final AssistantPresenter presenter;
    final AssistantView model;

    ModelLoadRunnable(AssistantPresenter presenter, AssistantView model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void run() {
        model.removeItem(presenter.model);
    }
}
