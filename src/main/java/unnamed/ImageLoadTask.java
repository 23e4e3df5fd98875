/*
 * Loads one image for an ImageRequest. It first looks up the loader's cache by the request's cache
 * key. On a miss it fetches the URL with the loader's OkHttp client, decodes the body, caches the
 * result and delivers it. Each return path calls deliver exactly once, so onImageLoaded always
 * runs on the main executor and receives null for any failure.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

abstract class ImageLoadTask implements Runnable {

    final ImageRequest request;

    ImageLoadTask(ImageRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        CachedImage image = ImageLoader.getInstance(request.context).getCache().get(request.cacheKey());
        if (image == null) {
            Log.verbose("ImageRequest", "load image from: " + request.url);

            Request httpRequest = new Request.Builder().url(request.url).build();
            Response response;
            try {
                // execute blocks until the response arrives, so run must be called off the main
                // thread.
                response = ImageLoader.getInstance(request.context).getHttpClient().newCall(httpRequest).execute();
            } catch (IOException e) {
                Log.error("ImageRequest", "url response error", e);
                deliver(null);
                return;
            }

            if (!response.isSuccessful()) {
                Log.verbose("ImageRequest", "url response status: " + response.code());
                // Closes the unsuccessful response before returning so its connection is released.
                response.close();
                deliver(null);
                return;
            }

            if (response.body() == null) {
                deliver(null);
                return;
            }

            Bitmap bitmap;
            try {
                // If decode returns null, reading bitmap.image throws a NullPointerException,
                // which the catch below turns into a null delivery.
                bitmap = ImageDecoder.decode(response.body().byteStream());
                if (bitmap.image == null) {
                    deliver(null);
                    return;
                }
            } catch (Exception e) {
                Log.error("ImageRequest", "get buffed image error", e);
                deliver(null);
                return;
            } finally {
                // The finally block closes the response on every path through the try, including
                // the early return when the decoded image is null.
                response.close();
            }
            image = new CachedImage("", bitmap);
            // The image goes into the cache before delivery, so a later request for the same key
            // hits the cache.
            ImageLoader.getInstance(request.context).getCache().put(request.cacheKey(), image);
            deliver(image);
            // The callback is only posted, so it can run on the main executor before this disk
            // write finishes.
            ImageLoader.getInstance(request.context).getCache().putToDisk(request.cacheKey(), image);
        } else {
            deliver(image);
        }
    }

    /**
     * Hands the result to the context's main executor rather than calling onImageLoaded on this
     * loader thread.
     */
    private void deliver(CachedImage image) {
        request.context.getMainExecutor()
                .execute(new ImageDeliveryRunnable(this, image));
    }

    /**
     * Runs on the main executor and receives null whenever loading, response handling or decoding
     * failed.
     */
    abstract void onImageLoaded(CachedImage cachedImage);
}
