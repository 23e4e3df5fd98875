/*
 * Task that shows an install-failed toast through the presenter when it runs.
 */
package unnamed;

class InstallErrorRunnable implements Runnable {

    final AssistantPresenter presenter;

    InstallErrorRunnable(AssistantPresenter presenter1) {
        presenter = presenter1;
    }

    @Override
    public void run() {
        presenter.showToast("安装出错，请重新安装");
    }
}
