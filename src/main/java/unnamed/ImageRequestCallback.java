/*
 * Completion handler for an image load. It checks the image, the button, its view and the view's
 * outline in that order, and reports failure to the listener at the first one missing. If all are
 * present, it sets the image as the outline's background and reports success. On every path it
 * then removes its request from the loader.
 */
package unnamed;

class ImageRequestCallback extends ImageRequestTask2 {
    ImageLoadListener listener;
    AbstractTouchHandler button;
    ImageRequest request;

    @Override
    void onImageLoaded(CachedImage cImage) {
        if (cImage == null) {
            Log.verbose("ImageRequest", "load failed, image is null");
            if (listener != null) {
                listener.onFailure();
            }
        } else if (button == null) {
            Log.error("ImageRequest", "btn is null");
            if (listener != null) {
                listener.onFailure();
            }
        } else if (button.getView() == null) {
            Log.error("ImageRequest", "btn.getView() is null");
            if (listener != null) {
                listener.onFailure();
            }
        } else if (button.getView().getOutline() == null) {
            Log.error("ImageRequest", "btn realLayout is null");
            if (listener != null) {
                listener.onFailure();
            }
        } else {
            button.getView().getOutline().setBackgroundDrawable(cImage);
            if (listener != null) {
                listener.onSuccess(cImage);
            }
        }
        // Runs on every branch, so a later load of the same URL creates a fresh request.
        ImageLoader.getInstance(request.context).removeRequest(request);
    }
}
