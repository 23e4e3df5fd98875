/*
 * Stores the main-thread scheduler and thread id in static fields set by setMainThread; the id
 * stays 0 until that call.
 */
package unnamed;

import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 保存主线程信息.
 */
public final class MainThread {

    private static Scheduler mainScheduler;
    private static AtomicLong mainThreadId = new AtomicLong(0);


    /**
     * 设置主线程.
     */
    public static void setMainThread(final Scheduler scheduler, final long mainThreadId) {
        MainThread.mainScheduler = scheduler;
        MainThread.mainThreadId.set(mainThreadId);
    }


}
