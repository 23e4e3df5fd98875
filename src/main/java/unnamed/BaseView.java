package unnamed;

/**
 * A view that shows a loading state while its presenter works.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();
}
