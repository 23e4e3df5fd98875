/*
 * Static registry for the UI scheduler and background executor; setters are package-private so
 * only this package configures them, and both getters return null until set.
 */
package unnamed;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

public final class ThreadConfig {

    private static Scheduler uiScheduler;
    private static Executor executor;

    static void setUiScheduler(Scheduler uiScheduler){
        ThreadConfig.uiScheduler = uiScheduler;
    }

    public static Scheduler getUiScheduler() {
        return uiScheduler;
    }

    static void setExecutor(Executor executor) {
        ThreadConfig.executor = executor;
    }

    public static Executor getExecutor() {
        return executor;
    }
}
