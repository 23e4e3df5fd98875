/*
 * Builds one instance of each connection task, passing each this holder so that, when run, the
 * task can reach the owning connection through the owner field.
 */
package unnamed;

class ConnectionTasks {
    final Runnable timeoutTask;
    final Runnable retryTask;
    final Sender sender;
    final Runnable pingTask;
    final Runnable closeTask;
    final Runnable cancelTask;
    final TnConnection owner;

    ConnectionTasks(TnConnection owner) {
        this.owner = owner;
        timeoutTask = new TimeoutTask(this);
        retryTask = new ReconnectTask(this);
        sender = new SenderTask(this);
        pingTask = new PingTask(this);
        closeTask = new CloseTask(this);
        cancelTask = new CancelTask(this);
    }
}
