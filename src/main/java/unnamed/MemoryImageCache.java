/*
 * Memory LRU that weighs each image at four bytes per pixel, so the limit passed in is a byte
 * budget.
 */
package unnamed;

import androidx.collection.LruCache;

class MemoryImageCache extends LruCache<String, CachedImage> {
    final ImageCache owner;

    MemoryImageCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, CachedImage value) {
        // For example, a 100x50 image uses 20000 of the budget.
        return value.getWidth() * value.getHeight() * 4;
    }
}
