package unnamed;

class CancelTask implements Runnable {
    final ConnectionTasks holder;

    CancelTask(ConnectionTasks tasks) {
        this.holder = tasks;
    }

    /**
     * Cancels the owning connection's timed tasks.
     */
    @Override
    public void run() {
        holder.owner.cancelTasks();
    }
}
