/*
 * Loads one image for params, first from the loader's cache and otherwise by a blocking HTTP GET
 * decoded with ImageIO. The result is posted to the UI task queue, where the subclass's
 * onImageLoaded receives it. The HTTP, status and decoding failures handled here deliver null
 * instead of throwing, so each of those paths still calls back once.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import okhttp3.Request;
import okhttp3.Response;

abstract class ImageRequestTask2 implements Runnable {
    ImageRequest params;

    // Loads the image from the cache or, failing that, from the network and delivers it on the UI side.
    @Override
    public void run() {
        CachedImage image = ImageLoader.getInstance(params.context).getCache().get(params.cacheKey());
        if (image == null) {
            Log.verbose("ImageRequest", "load image from: " + params.url);
            Request request = new Request.Builder().url(params.url).build();
            Response response;
            try {
                response = ImageLoader.getInstance(params.context).getHttpClient().newCall(request).execute();
            } catch (IOException e) {
                Log.error("ImageRequest", "url response error", e);
                deliver(null);
                return;
            }
            // A failed status or missing body closes the response here, because the try block
            // below, whose finally would close it, is never reached.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                deliver(null);
                return;
            }
            Bitmap bitmap;
            // The stream closes first and the response in finally, so the connection is released
            // whether decoding succeeds, returns null or throws IOException.
            try (InputStream inputStream = response.body().byteStream()) {
                BufferedImage bufferedImage = ImageIO.read(inputStream);
                // ImageIO.read returns null when no installed reader recognises the data.
                if (bufferedImage == null) {
                    deliver(null);
                    return;
                }
                bitmap = new Bitmap(bufferedImage);
            } catch (IOException e) {
                Log.error("ImageRequest", "get buffed image error", e);
                deliver(null);
                return;
            } finally {
                response.close();
            }
            image = new CachedImage("", bitmap);
            ImageLoader.getInstance(params.context).getCache().put(params.cacheKey(), image);
            // The result is posted before the disk write, so the callback is not held up by
            // putToDisk.
            deliver(image);
            ImageLoader.getInstance(params.context).getCache().putToDisk(params.cacheKey(), image);
        } else {
            deliver(image);
        }
    }

    private void deliver(CachedImage cImage) {
        params.context.getUi().postTask(new ImageResultRunnable(this, cImage));
    }

    abstract void onImageLoaded(CachedImage image);
}
