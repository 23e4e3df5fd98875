/*
 * Waits out the loading dialog's delay on the current thread, then posts the show step to the
 * dialog's handler instead of showing from this thread.
 */
package unnamed;

import com.sankuai.win.dialog.Loading;

public class LoadingShowTask implements Runnable {
    final Loading loading;

    public LoadingShowTask(Loading loading) {
        this.loading = loading;
    }

    @Override
    public void run() {
        StreamTool.sleep(loading.delayMillis);
        this.loading.getHandler().postTask(new LoadingDismissTask(this));
    }
}
