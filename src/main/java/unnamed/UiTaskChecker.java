/*
 * Watchdog loop for its own thread that samples the UI thread every checkInterval milliseconds
 * until stopped. It first times the current UiTask. Past taskThreshold it logs the task with a
 * fresh UI-thread stack and skips the event check for that round. Otherwise it times the current
 * event from eventStartTime, reports events running between eventThreshold and 60 seconds once per
 * event, and compares the stack with the previous sample. setUiThread must be called before run,
 * because the checks read that thread's stack.
 */
package unnamed;

import java.awt.AWTEvent;
import java.util.Arrays;
import java.util.List;

public class UiTaskChecker implements Runnable {
	private Thread uiThread;
	private boolean stopped;
	private long checkInterval;
	private long taskThreshold;
	private long eventThreshold;
	private StackTraceElement[] lastStack;
	private List<String> slowMethods;
	private volatile long eventStartTime;
	private AWTEvent lastEvent;
	private AWTEvent currentEvent;

	public void setUiThread(Thread uiThread) {
		this.uiThread = uiThread;
	}

	@Override
	public void run() {
		while (!stopped) {
			StreamTool.sleep(checkInterval);
			try {
				if (checkTask()) {
					checkEvent();
				}
			} catch (Exception ex) {
				Log.error("UiTaskChecker", ex);
			}
		}
	}

	/**
	 * Writes one frame per line after a header. A null stack yields just the header.
	 */
	protected String formatStack(StackTraceElement[] stack) {
		StringBuilder sb = new StringBuilder();
		sb.append("stacks=\n");
		if (stack != null) {
			for (int j = 0; j < stack.length; j++) {
				sb.append(stack[j].toString()).append("\n");
			}
		}
		return sb.toString();
	}

	private void checkEvent() {
		StackTraceElement[] stack = uiThread.getStackTrace();
		// A start time of zero means no event is being timed.
		if (eventStartTime > 0) {
			long useTime = TimeTool.monotonicMillis() - eventStartTime;
			// 时间超大属于异常，不记录
			if (useTime > eventThreshold && useTime < 60000) {
				onEventSlow(currentEvent, useTime, stack);
			}
		}
		if (Arrays.equals(stack, lastStack)) {
			// 连续两次的堆栈一样时不处理
			return;
		}
		lastStack = stack;
		for (StackTraceElement stackTraceElement : stack) {

			String info = stackTraceElement.toString();
			// 在等待下一个事件，不参与
			if (info.startsWith("java.awt.EventQueue.getNextEvent(")) {
				return;
			}
			for (String slowMethod : slowMethods) {
				if (info.startsWith(slowMethod)) {
					return;
				}
			}
		}
	}

	/**
	 * Returns true, which lets the event check run, when no task is running or UiTask's finally
	 * block has reset the start time to 0. Returns false after reporting a slow task.
	 */
	private boolean checkTask() {
		UiTask lastTask = UiTask.getCurrentTask();
		if (lastTask == null || lastTask.getStartRunTime() == 0) {
			return true;
		}
		Runnable uiTask = lastTask.getTask();
		if (uiTask == null) {
			return true;
		}
		long runTime = TimeTool.monotonicMillis() - lastTask.getStartRunTime();
		if (runTime > taskThreshold) {
			// Passes a fresh sample of the UI thread's current stack.
			onTaskSlow(uiTask, runTime, uiThread.getStackTrace());
			return false;
		}
		return true;
	}

	/**
	 * Override point for reporting. The default logs the task and the stack at error level.
	 */
	protected void onTaskSlow(Runnable uiTask, long runTime, StackTraceElement[] stack) {
		Log.error("UiTaskChecker", "onTaskRunTimeLong runTime=" + runTime + " task=" + uiTask);
		Log.error("UiTaskChecker", formatStack(stack));
	}

	protected void onEventSlow(AWTEvent event, long runTime, StackTraceElement[] stack) {
		// Reports only when the event object differs from the last one reported, so one long event
		// is logged once even though the loop sees it many times.
		if (lastEvent != event) {
			lastEvent = event;
			Log.error("UiTaskChecker", "onEventRunTimeLong runTime=" + runTime + " event=" + event);
			Log.error("UiTaskChecker", formatStack(stack));
		}
	}
}
