/*
 * Carries a loaded image, possibly null, to its task's onImageLoaded when the posted runnable
 * runs.
 */
package unnamed;

class ImageResultRunnable implements Runnable {
    final CachedImage image;
    final ImageRequestTask2 task;

    ImageResultRunnable(ImageRequestTask2 owner, CachedImage cachedImage) {
        task = owner;
        image = cachedImage;
    }

    @Override
    public void run() {
        task.onImageLoaded(image);
    }
}
