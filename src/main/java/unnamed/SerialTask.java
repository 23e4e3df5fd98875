/*
 * Runs a command, then asks the owning SerialExecutor to dispatch the next queued task, even if
 * the command throws.
 */
package unnamed;

class SerialTask implements Runnable {

    final Runnable task;
    final SerialExecutor owner;

    SerialTask(SerialExecutor owner, Runnable command) {
        this.owner = owner;
        this.task = command;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            owner.scheduleNext();
        }
    }

}
