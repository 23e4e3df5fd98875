/*
 * Runnable that passes a SocketTimeoutException with message "timeout" to the owning connection's
 * onFailure handler.
 */
package unnamed;

import java.net.SocketTimeoutException;

class TimeoutTask implements Runnable {
    final ConnectionTasks holder;

    TimeoutTask(ConnectionTasks tasks) {
        this.holder = tasks;
    }

    @Override
    public void run() {
        holder.owner.onFailure(new SocketTimeoutException("timeout"));
    }
}
