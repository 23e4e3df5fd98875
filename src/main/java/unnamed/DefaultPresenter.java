package unnamed;

/**
 * The presenter of a screen that has no logic of its own in a presenter.
 */
public class DefaultPresenter<V extends HasPresenter> implements Callback<V> {
    @Override
    public void attach(V view) {
    }

    @Override
    public void detach() {
    }
}
