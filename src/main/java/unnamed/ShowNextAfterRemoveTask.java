/*
 * Delayed step after RemoveMessageTask closes a window; it shows the next queued message.
 */
package unnamed;

class ShowNextAfterRemoveTask implements Runnable {
    final RemoveMessageTask task;
    ShowNextAfterRemoveTask(RemoveMessageTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        this.task.manager.showNextMessage();
    }
}
