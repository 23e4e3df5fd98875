/*
 * Debounces a task. trigger records each request and starts one pooled worker. The worker runs the
 * task once requests have stopped for about accuracy milliseconds, or once more than
 * maxRequestCount have piled up.
 */
package unnamed;

public class ThrottledTask implements Runnable {

    private final long accuracy;
    private final Runnable task;
    private long lastRequestTime = 0;
    private Thread worker = null;
    private boolean cancelled;
    private boolean started;

    private int requestCount = 0;

    private int maxRequestCount = 100;

    public ThrottledTask(long accuracy, Runnable task) {
        this.accuracy = accuracy;
        this.task = task;
    }

    public synchronized void trigger() {
        requestCount++;
        lastRequestTime = TimeTool.monotonicMillis();
        if (worker != null) {
            worker.interrupt();
        } else if (!started) {
            started = true;
            ExecutorFactory.createThreadPool().execute(this);
        }
    }

    @Override
    public void run() {
        worker = Thread.currentThread();
        cancelled = false;
        for (; ; ) {
            StreamTool.sleep(accuracy);
            if (cancelled) {
                return;
            }
            long diff = TimeTool.monotonicMillis() - lastRequestTime;
            // Example with accuracy 100: a request 40 ms before the check makes diff 40 < 98, so
            // the worker sleeps again; the 101st pending request forces the run anyway.
            if (diff < accuracy - 2 && requestCount <= maxRequestCount) {
                continue;
            } else {
                break;
            }
        }
        // State is cleared before the task runs, so a trigger during the task starts a new worker.
        synchronized (this) {
            requestCount = 0;
            worker = null;
            started = false;
        }
        task.run();
    }
}
