/*
 * Static factory that returns a new LockImpl for createLock and a new SyncLockImpl for
 * createSyncLock on every call.
 */
package com.jogamp.common.util.locks;

import unnamed.LockImpl;
import unnamed.SyncLockImpl;
import unnamed.Lock;
import unnamed.SyncLock;

/**
 * {@link Lock} and {@link SyncLock} factory
 */
public class LockFactory {
  public static Lock createLock() {
    return new LockImpl();
  }

  public static SyncLock createSyncLock() {
    return new SyncLockImpl();
  }
}
