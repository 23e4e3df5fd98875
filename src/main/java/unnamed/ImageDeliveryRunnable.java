/*
 * Carries a loaded image, or null on failure, back to its ImageLoadTask. It is posted to the main
 * executor, so onImageLoaded runs there.
 */
package unnamed;

class ImageDeliveryRunnable implements Runnable {

    final ImageLoadTask owner;
    final CachedImage image;

    ImageDeliveryRunnable(ImageLoadTask task, CachedImage image) {
        this.owner = task;
        this.image = image;
    }

    @Override
    public void run() {
        owner.onImageLoaded(image);
    }
}
