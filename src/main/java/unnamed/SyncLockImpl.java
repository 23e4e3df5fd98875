/*
 * Satisfies SyncLock with ReentrantLock's reentrant, by-default non-fair locking, adding no
 * members.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public class SyncLockImpl extends ReentrantLock implements SyncLock {
}
