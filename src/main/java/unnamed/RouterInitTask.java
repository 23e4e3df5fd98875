/*
 * UI-posted task that calls `startFirstPage` on the launcher with the frame held by its consumer.
 */
package unnamed;

class RouterInitTask implements Runnable {
    final RouterInitConsumer consumer;

    RouterInitTask(RouterInitConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
        consumer.appLauncher.startFirstPage(consumer.frame);
    }
}
