/*
 * Runnable that MessageViewController.show posts so that showDialog runs as a later task on the UI
 * task queue.
 */
package unnamed;

class ShowTask implements Runnable {
    final MessageViewController controller;

    ShowTask(MessageViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showDialog();
    }
}
