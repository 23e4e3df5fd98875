/*
 * Run as a UI task, it gives the checker the running thread and starts the checker on an executor.
 */
package unnamed;

class UiCheckerStarter implements Runnable {
	final UiTaskChecker task;
	final UiBuilder owner;

	UiCheckerStarter(UiBuilder owner, UiTaskChecker task) {
		this.owner = owner;
		this.task = task;
	}
	@Override public void run() {
		task.setUiThread(Thread.currentThread());
		ExecutorFactory.createCached().execute(task);
	}
}
