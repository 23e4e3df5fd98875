/*
 * Meets Lock through the reentrant lock and unlock of ReentrantLock.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public class LockImpl extends ReentrantLock implements Lock {
}
