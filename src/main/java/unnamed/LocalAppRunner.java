/*
 * Launches the installed app from its local path. If a process with the same file name is already
 * running, it shows a toast instead.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.io.File;

class LocalAppRunner implements Consumer<LocalInfo> {
    final AssistantPresenter presenter;

    LocalAppRunner(AssistantPresenter presenter) {
        this.presenter = presenter;
    }

    public void run(LocalInfo localInfo) {
        String appLocalPath = localInfo.getMLocalPath();
        Log.info("AssistantPresenter", "localPath:" + appLocalPath);

        String exeName;
        // Keeps the text after the last separator, or the whole path if there is no separator or
        // it ends the path. With separator \ the path C:\App\tool.exe gives tool.exe.
        int index = appLocalPath.lastIndexOf(File.separator);
        if (index >= 0 && index < appLocalPath.length() - 1) {
            exeName = appLocalPath.substring(index + 1);
        } else {
            exeName = appLocalPath;
        }
        Log.info("AssistantPresenter", "exeName:" + exeName);

        // 已在运行时只提示，不再重复启动
        if (RegistryReader.isProcessRunning(exeName)) {
            Log.info("AssistantPresenter", "running");
            String toastExeName;
            // The .exe suffix is dropped only for the toast, so tool.exe shows as tool. The check
            // is case-sensitive, so .EXE stays.
            if (exeName.endsWith(".exe")) {
                toastExeName = exeName.substring(0, exeName.length() - 4);
            } else {
                toastExeName = exeName;
            }
            presenter.showToast(toastExeName + " 正在运行");
            return;
        }
        Log.info("AssistantPresenter", "execute:" + appLocalPath);
        CommandUtils.execute(appLocalPath, false);
    }

    @Override
    public void accept(LocalInfo localInfo) {
        run(localInfo);
    }
}
