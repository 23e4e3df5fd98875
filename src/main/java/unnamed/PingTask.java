package unnamed;

class PingTask implements Runnable {
    final ConnectionTasks holder;

    PingTask(ConnectionTasks tasks) {
        this.holder = tasks;
    }

    /**
     * Sends a keep-alive and schedules the next one.
     */
    @Override
    public void run() {
        holder.owner.ping();
    }
}
