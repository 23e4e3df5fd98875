/*
 * Runnable that MessageViewController.dismiss posts so that hideDialog runs as a separate task on
 * the UI task queue.
 */
package unnamed;

class DismissTask implements Runnable {
    final MessageViewController controller;

    DismissTask(MessageViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.hideDialog();
    }
}
