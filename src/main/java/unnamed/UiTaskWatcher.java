/*
 * Counts task creations and, on every checkCount-th one, measures the time since the previous
 * check. It warns when that batch arrived within checkTime milliseconds. The very first call only
 * records the starting time. The method is synchronized, so tasks posted from any thread are
 * counted consistently.
 */
package unnamed;

public class UiTaskWatcher {
	private long checkCount;
	private long checkTime;
	private long totalCount = 0;
	private long lastTime = 0;
	public UiTaskWatcher(long checkCount, long checkTime) {
		this.checkCount = checkCount;
		this.checkTime = checkTime;
	}

	public synchronized void recordCreation(Runnable task) {
		totalCount++;
		if (totalCount % checkCount == 0 || lastTime == 0) {
			long current = TimeTool.monotonicMillis();
			if (lastTime != 0) {
				long diff = current - lastTime;
				if (diff <= checkTime) {
					Log.warn("UiTaskWatcher", "界面任务创建太频繁 totalCount="+totalCount + " useTime="+(diff)+" task="+task);
				} else {
					Log.debug("UiTaskWatcher", "totalCount="+totalCount + " useTime="+(diff));
				}
			}
			lastTime = current;
		}
	}
}
