/*
 * A timed action that scrolls with linear deceleration: every 20 ms tick it works out how far the
 * scroll has gone since the last restart and passes that to scrollBy. It finishes once
 * durationMillis has passed. Scheduling code polls it through isRunning, getDelayNanos and run.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** 
 * 减速滚动的定时任务 
 */
public abstract class DecelerationTask implements TimedAction {

    private long totalDistance = 0;
    /**
     * Absolute value of the starting velocity; the sign is kept in direction. A velocity of 0
     * gives direction -1 and speed 0, so every tick scrolls 0.
     */
    private long speed = 1;
    private int direction = 1;

    private long startNanos = 0;
    private boolean finished = false;
    private long durationMillis = 1000;

    public DecelerationTask(long v) {
        direction = v > 0 ? 1 : -1;
        speed = Math.abs(v);
        restart();
    }

    public void restart() {
        startNanos = System.nanoTime();
        totalDistance = speed * durationMillis;
    }

    @Override
    public long getDelayNanos() {
        return TimeUnit.MILLISECONDS.toNanos(20);
    }

    @Override
    public boolean isRunning() {
        return !finished;
    }

    @Override
    public void stop() {
        finished = true;
    }

    @Override
    public void run() {
        long timeUnit = TimeUtils.elapsedMillis(startNanos, System.nanoTime());
        if (timeUnit >= durationMillis) {
            timeUnit = durationMillis;
            finished = true;
        }
        // Displacement since start is speed*(t - t²/2D). With v=2, D=1000 and t=500 it is
        // (1000000-250000)/1000 = 750; at t=1000 it is 1000. This is a cumulative total, not a
        // per-tick delta.
        long distance = totalDistance * timeUnit - speed * timeUnit * timeUnit / 2;
        long actualDistance = distance * direction / durationMillis;
        scrollBy(actualDistance);
    }

    protected abstract void scrollBy(long distance);
}
