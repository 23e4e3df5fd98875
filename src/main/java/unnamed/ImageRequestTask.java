/*
 * Load task for one request. When loading completes, it sets the image as the button outline's
 * background and notifies the listener, or reports failure if the image is null.
 */
package unnamed;

class ImageRequestTask extends ImageLoadTask {
    final ImageLoadListener listener;
    final AbstractTouchHandler button;
    final ImageRequest request2;

    ImageRequestTask(ImageRequest request, ImageLoadListener listener, AbstractTouchHandler button) {
        super(request);
        this.request2 = request;
        this.listener = listener;
        this.button = button;
    }

    @Override
    void onImageLoaded(CachedImage cImage) {
        if (cImage == null) {
            Log.verbose("ImageRequest", "load failed, image is null");
            if (listener != null) {
                listener.onFailure();
            }
        } else {
            button.getView().getOutline().setBackgroundDrawable(cImage);
            if (listener != null) {
                listener.onSuccess(cImage);
            }
        }
        // Removing the request lets a later load of the same URL start a new request.
        ImageLoader.getInstance(request2.context).removeRequest(request2);
    }
}
