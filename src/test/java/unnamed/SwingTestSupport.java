package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

/**
 * Runs a test step on the Swing thread and hands back its result or its exception.
 */
final class SwingTestSupport {

    static <T> T onUi(Callable<T> task) throws Exception {
        AtomicReference<T> ret = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                ret.set(task.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return ret.get();
    }
}
