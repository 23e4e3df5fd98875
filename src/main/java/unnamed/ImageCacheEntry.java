/*
 * Holds image data weakly, together with the width, height and type it was made for. A cache can
 * test a request with matches and get the data back while it is still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class ImageCacheEntry {
    private WeakReference<Object> ref;
    private final int width;
    private final int height;
    private final int type;

    public ImageCacheEntry(Object data, int width, int height, int type) {
        this.ref = new WeakReference<Object>(data);
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public Object getData(String name) {
        // Returns null once the data has been garbage collected; the caller then has to supply
        // fresh data through setData.
        Object ret = ref.get();
        return ret;
    }

    public void setData(Object data) {
        this.ref = new WeakReference<Object>(data);
    }

    public boolean matches(int width, int height, int type) {
        return this.width == width &&
                this.height == height &&
                this.type == type;
    }
}
