/*
 * A Runnable for a worker thread that calls StreamTool.sleep with sleepTime, then passes task to
 * ImageUtils.runOnUiThread.
 */
package unnamed;

class DelayedRunTask implements Runnable {
    final int sleepTime;
    final Runnable task;

    final FrameWindow owner;

    DelayedRunTask(FrameWindow owner, int sleepTime, Runnable task) {
        this.owner = owner;
        this.sleepTime = sleepTime;
        this.task = task;
    }

    @Override
    public void run() {
        StreamTool.sleep(sleepTime);
        ImageUtils.runOnUiThread(task);
    }
}
