/*
 * Runs the command at the given path synchronously on whichever thread executes this task. It then
 * sets the model to the local state and either re-checks local info on success or schedules
 * another update on failure.
 */
package unnamed;

import com.sankuai.win.assistant.model.OpEnum;

/**
 * 同步执行命令
 */
class SyncExecuteRunnable implements Runnable {

    final AssistantPresenter presenter;
    final String path;

    SyncExecuteRunnable(AssistantPresenter presenter1, String path1) {
        presenter = presenter1;
        path = path1;
    }

    @Override
    public void run() {
        boolean ret = CommandUtils.executeSync(path);
        Log.info("AssistantPresenter", "syncExecute result:" + ret);
        presenter.model.setState(OpEnum.USE_LOCAL);
        if (ret) {
            presenter.checkLocalInfo();
        } else {
            presenter.scheduleUpdate();
        }
    }
}
