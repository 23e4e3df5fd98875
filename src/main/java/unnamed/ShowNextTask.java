/*
 * Delayed step after MessageActionHandler finishes; it advances the manager's queue.
 */
package unnamed;

class ShowNextTask implements Runnable {
    final MessageActionHandler handler;
    ShowNextTask(MessageActionHandler handler) {
        this.handler = handler;
    }
    @Override
    public void run() {
        handler.manager.showNextMessage();
    }
}
