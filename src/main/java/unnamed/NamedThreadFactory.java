package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Creates daemon threads named prefix plus a counter; the class extends AtomicLong so the counter
 * is the object itself, and incrementAndGet keeps names unique across threads.
 */
public class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    public static final ThreadFactory NONE = new RejectingThreadFactory();

    private final String prefix;
    private final int priority;

    public NamedThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY);
    }

    public NamedThreadFactory(String prefix, int priority) {
        super();
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The first thread is named prefix followed by "1", e.g. "NGNewThread-1".
        Thread t = new Thread(runnable, prefix + incrementAndGet());
        t.setDaemon(true);
        t.setPriority(priority);
        return t;
    }

}
