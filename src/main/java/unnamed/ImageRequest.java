package unnamed;

public class ImageRequest {
    String url;
    UiContext context;

    public ImageRequest(String url, UiContext context) {
        this.url = url;
        this.context = context;
    }

    public void into(AbstractTouchHandler btn) {
        into(btn, null);
    }

    public void into(AbstractTouchHandler btn, ImageLoadListener listener) {
        // An empty URL ends the call, and the listener is never told.
        if (StringUtils3.isEmpty(url)) {
            return;
        }

        if ((!url.startsWith("http://")) && (!url.startsWith("https://"))) {
            /**
             * 本地图片
             */
            btn.getView().getOutline().setImage(url);
        } else {
            /**
             * 网络图片
             */
            ImageLoadTask loadTask = new ImageRequestTask(this, listener, btn);
            ImageLoader.getInstance(context).getExecutor().submit(loadTask);
        }
    }


    String getUrl() {
        return url;
    }

    /**
     * The key is the MD5 of the URL, falling back to the URL itself when hashing gives null or
     * empty.
     */
    final String cacheKey() {
        String imageKey = Md5Util.md5(url);
        if (imageKey == null || imageKey.isEmpty()) {
            imageKey = url;
        }
        return imageKey;
    }
}
