/*
 * Logs every uncaught exception together with the thread it ended, under the CashierApp tag.
 */
package unnamed;

public final class CashierExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.error("CashierApp", "uncaughtException thread=" + t, e);
    }
}
