/*
 * Bridges the event bus to ExitEventProcess: each exit event received is logged as a warning and
 * then passed to onExitEvent, which records it.
 */
package unnamed;

import com.sankuai.win.ExitEvent;

import io.reactivex.functions.Consumer;

class ExitEventConsumer implements Consumer {

    final ExitEventProcess manager;

    ExitEventConsumer(ExitEventProcess manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object o) {
        this.handleExitEvent((ExitEvent) o);
    }

    public void handleExitEvent(ExitEvent exitEvent) {
        Log.warn("ExitEventProcess", "receive ExitEvent " + exitEvent);
        manager.onExitEvent(exitEvent);
    }
}
