/*
 * A lock type adding nothing to Lock; SyncLockImpl is its ReentrantLock form.
 */
package unnamed;

public interface SyncLock extends Lock {
}
