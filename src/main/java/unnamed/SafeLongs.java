package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Static helpers for adding to long counters without overflowing past Long.MAX_VALUE.
 */
public final class SafeLongs {

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong, capping the result
     * at Long.MAX_VALUE and returns the value prior to addition.
     * 
     * @param requested
     *            the AtomicLong holding the requested value
     * @param n
     *            the value to add, a positive integer (not checked)
     * @return the value prior to the update
     */
    public static long getAndAddCapped(final AtomicLong requested, final long n) {
        // The loop retries whenever another thread changes the value between get and
        // compareAndSet, so every retry recomputes the sum from the fresh value.
        long current, next;
        do {
            current = requested.get();
            next = addSaturated(current, n);
        } while (!requested.compareAndSet(current, next));
        return current;
    }

    /**
     * Cap-aware addition (no overflow greater than Long.MAX_VALUE).
     * 
     * @param a
     *            the first number
     * @param b
     *            the second number
     * @return a+b normally and Long.MAX_VALUE in case of a+b > Long.MAX_VALUE
     */
    public static long addSaturated(final long a, final long b) {
        // This relies on wrap-around: Long.MAX_VALUE + 1 becomes Long.MIN_VALUE, which is below
        // zero and is capped.
        final long u = a + b;
        return u < 0 ? Long.MAX_VALUE : u;
    }
}
