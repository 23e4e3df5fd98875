/*
 * The two-call lock contract that LockImpl meets with a ReentrantLock.
 */
package unnamed;

public interface Lock {
    void lock();

    void unlock();
}
