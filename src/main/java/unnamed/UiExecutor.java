/*
 * Adapts the UI builder to the Executor interface: each submitted task goes straight to postTask.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public class UiExecutor implements Executor {

    private UiBuilder ui = null;

    UiExecutor(@NonNull UiBuilder ui) {
        this.ui = ui;
    }

    @Override
    public void execute(Runnable command) {
        ui.postTask(command);
    }
}
