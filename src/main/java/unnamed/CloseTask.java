package unnamed;

class CloseTask implements Runnable {
    final ConnectionTasks holder;

    CloseTask(ConnectionTasks tasks) {
        this.holder = tasks;
    }

    /**
     * Closes the owning connection for good.
     */
    @Override
    public void run() {
        holder.owner.disconnect();
    }
}
