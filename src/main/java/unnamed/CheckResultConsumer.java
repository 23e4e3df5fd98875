/*
 * Routes a boolean check result: true runs the installed executable, while false starts a
 * download.
 */
package unnamed;

import io.reactivex.functions.Consumer;

class CheckResultConsumer implements Consumer {

    final AssistantPresenter presenter;

    CheckResultConsumer(AssistantPresenter presenter) {
        this.presenter = presenter;
    }

    public void onCheckResult(Boolean aBoolean) {
        // A null result counts as false, so it also leads to a download.
        boolean b = aBoolean == null ? false : aBoolean.booleanValue();
        if (b) {
            presenter.runInstalledExe();
        } else {
            presenter.startDownload();
        }
    }

    @Override
    public void accept(Object o) {
        this.onCheckResult((Boolean) o);
    }
}
