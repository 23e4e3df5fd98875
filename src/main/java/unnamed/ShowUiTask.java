/*
 * Task posted from `LoadResourcesConsumer` that calls `showFrame` with the consumer's `UiContext`,
 * the loaded icon bitmap and the router-setup subject.
 */
package unnamed;

class ShowUiTask implements Runnable {
    final Bitmap bitmap;
    final LoadResourcesConsumer consumer;

    ShowUiTask(LoadResourcesConsumer consumer, Bitmap bitmap) {
        this.consumer = consumer;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        consumer.appLauncher.showFrame(consumer.uiContext, bitmap, consumer.initRouter);
    }
}
