/*
 * Callback that reports whether a network image loaded, passing the image on success.
 */
package unnamed;

public interface ImageLoadListener {
    void onSuccess(CachedImage image);

    void onFailure();
}
