/*
 * Runs on a pool thread to delay a ScheduledWorker task, then posts it to the UI runner unless the
 * worker was disposed meanwhile.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

class DelayedRunnable implements Runnable {

    final ScheduledWorker worker;
    final TimeUnit unit;
    final long delay;
    final Runnable task;

    DelayedRunnable(ScheduledWorker worker, TimeUnit unit, long l, Runnable runnable){
        this.worker = worker;
        this.unit = unit;
        this.delay = l;
        this.task = runnable;
    }

    @Override
    public void run() {
        // Recorded so the worker's dispose() can interrupt this sleep.
        worker.workerThread = Thread.currentThread();
        long millis = unit.toMillis(delay);
        StreamTool.sleep(millis);
        if (worker.disposed){
            // 已销毁
            return;
        }
        // The task still runs on the UI runner, not on this pool thread.
        worker.scheduler.uiRunner.postTask(task);
    }

}
