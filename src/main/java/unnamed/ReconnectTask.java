/*
 * Runnable that asks the owning connection, reached through the task holder, to reconnect.
 */
package unnamed;

class ReconnectTask implements Runnable {
    final ConnectionTasks holder;

    ReconnectTask(ConnectionTasks tasks) {
        this.holder = tasks;
    }

    @Override
    public void run() {
        holder.owner.reconnect();
    }
}
