/*
 * Fires when the secure channel is not ready within the encrypt timeout, and fails every request
 * queued for it.
 */
package unnamed;

class EncryptTimeoutTask implements Runnable {

    final SendRecvManager<?> manager;

    EncryptTimeoutTask(SendRecvManager<?> manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Log.info(SendRecvManager.TAG, "wait encrypt timeout.");
        // Holding the queue's lock keeps onEncryptReady from draining the same list concurrently.
        // Clearing the task reference lets the next queued request schedule a fresh timer.
        synchronized (manager.pendingBuffers) {
            for (TnResult buffer : manager.pendingBuffers) {
                manager.onRecvError(buffer, new EncryptTimeoutException());
            }
            manager.pendingBuffers.clear();
            manager.encryptTimeoutTask = null;
        }
    }
}
