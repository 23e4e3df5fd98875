/*
 * Runs on the loading dialog's handler after the show delay, showing the dialog directly and
 * refreshing its message.
 */
package unnamed;

import com.sankuai.win.dialog.Loading;

class LoadingDismissTask implements Runnable {
    final LoadingShowTask parent;

    LoadingDismissTask(LoadingShowTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.loading.showDirect();
        Loading.refreshMessage(parent.loading);
    }
}
