/*
 * Poolable wrapper that runs a posted Runnable. It publishes itself as the current task and
 * records its start time so UiTaskChecker can time it, and it logs runs of 300 ms or more. After
 * each run, whether it succeeds or fails, it clears its task and start time and marks itself free
 * for reuse.
 */
package unnamed;

public class UiTask implements PoolItem, Runnable {
	private Runnable task;
	private long startRunTime;
	private volatile boolean busy = false;
	private static UiTask currentTask;

	public UiTask setTask(Runnable task) {
		this.task = task;
		return this;
	}

	public static UiTask getCurrentTask() {
		return currentTask;
	}

	public Runnable getTask() {
		return task;
	}

	public long getStartRunTime() {
		return startRunTime;
	}
	@Override public boolean isInUse() {
		return busy;
	}
	@Override public void setInUse(boolean inUse) {
		this.busy = inUse;
	}
	@Override
	public void run() {
		// Failures are logged and rethrown wrapped, and the finally block still resets the wrapper
		// first.
		try {
			currentTask = this;
			startRunTime = TimeTool.monotonicMillis();
			UiBuilder.markUiThread();
			task.run();
			long spendTime = TimeTool.monotonicMillis() - startRunTime;
			if (spendTime >= 300) {
				Log.warn("UiTask", this.task + " spendTime=" + spendTime);
			}
		} catch (Throwable e) {
			Log.error("UiTask", e);
			throw new RuntimeException(e);
		} finally {
			this.busy = false;
			this.task = null;
			this.startRunTime = 0;
		}
	}

	@Override
	public void close() {
		this.busy = false;
	}

	@Override
	public String toString() {
		return "UiTask{" +
				"task=" + task + " taskClass="+(task==null?"":task.getClass().getName())+
				", startRunTime=" + startRunTime +
				'}';
	}
}
