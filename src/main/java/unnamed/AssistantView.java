/*
 * View paired with an AssistantOperator presenter; it shows loading, download-style progress,
 * items, empty state, messages and errors.
 */
package unnamed;

public interface AssistantView extends HasPresenter<AssistantOperator> {

    void showLoading();
    void showItem(SupportDataModel model);
    void hideLoading();
    void updateProgress(long progress, long progressMax);
    void showEmpty();
    void removeItem(SupportDataModel model);
    void showMessage(String msg);
    void showError(String error);
}
