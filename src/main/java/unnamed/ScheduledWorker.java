/*
 * RxJava worker for UiScheduler: immediate tasks post straight to the UI runner, delayed ones
 * first sleep on a cached-pool thread through DelayedRunnable. Disposal sets a shared flag and
 * interrupts the delay thread.
 */
package unnamed;

import io.reactivex.Scheduler.Worker;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

class ScheduledWorker extends Worker {

    final UiScheduler scheduler;
    boolean disposed = false;
    /**
     * Set by each DelayedRunnable when it starts, so only the latest delay thread is kept.
     */
    Thread workerThread;

    ScheduledWorker(UiScheduler scheduler){
        this.scheduler = scheduler;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // A zero or negative delay, or a null unit, posts at once; for example delay 0 skips the
        // sleeping thread.
        if (delay <= 0 || unit == null){
            scheduler.uiRunner.postTask(run);
        }else {
            // 启动一个线程执行延时任务
            ExecutorFactory.createCached().execute(new DelayedRunnable(this, unit, delay, run));
        }
        // The worker itself is the Disposable, so disposing one task disposes the whole worker.
        return this;
    }

    @Override
    public void dispose() {
        disposed = true;
        if (workerThread != null){
            workerThread.interrupt();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
