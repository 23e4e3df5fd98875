/*
 * Loads one image by path and memoizes scaled copies and icons of it per requested size. create
 * reads the image from a UI asset or resource stream, then from the file system, and returns a
 * shared empty cache when neither works. The original is held only through a WeakReference and
 * reloaded after collection. Scaled images (type 1) and icons (type 2) are entries found by width,
 * height and type. getIconCached builds on getScaledImage, which builds on getImage.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.imageio.ImageIO;

public class ImageCache2 {

	/**
	 * Null only in the empty cache; getImage and scaleImage check this first.
	 */
	private WeakReference<CachedImage> cacheRef;
	private final List<ImageCacheEntry> entries = new LinkedList<ImageCacheEntry>();
	/**
	 * Created lazily on the first failed load and shared by every path that fails.
	 */
	private static ImageCache2 emptyCache;


	// Loads from resources first, then falls back to the file system
	private static Bitmap loadImage(UiBuilder ui, String path) {
		if (StringUtils.isEmpty(path))
			return null;
		Bitmap img = null;
		try {
			// With the cache off, ImageIO buffers stream data in memory rather than in temporary
			// files.
			ImageIO.setUseCache(false);
			InputStream in = (ui != null ? ui.openAsset(path) : ResourceTool.getResourceStream(path));
			if (in != null) {
				try {
					img = new Bitmap(ImageIO.read(in));
				} finally {
					// Closed in finally, so the stream is released even when decoding throws.
					in.close();
				}
			} else {
				Log.warn("ImageCache", "read Resource Image '" + path + "' fail");
			}
		} catch (Exception e) {
			Log.error("ImageCache", e);
		}
		// The file-system fallback runs both when no stream was found and when reading the
		// resource threw.
		if (img == null) {
			try {
				byte[] data = FileTool.readFileBytes(path);
				if (data != null) {
					img = new Bitmap(ImageIO.read(new ByteArrayInputStream(data)));
				} else {
					Log.warn("ImageCache", "read File Image '" + path + "' fail");
				}
			} catch (Exception e) {
				Log.error("ImageCache", e);
			}
		}
		return img;
	}

	public static ImageCache2 create(UiBuilder ui, String path) {
		Bitmap img = loadImage(ui, path);
		if (img == null) {
			if (emptyCache == null)
				emptyCache = new ImageCache2(null);
			return emptyCache;
		}
		return new ImageCache2(new CachedImage(path, img));
	}

	private ImageCache2(CachedImage img) {
		if (img != null) {
			cacheRef = new WeakReference<CachedImage>(img);
			// Seeds the entry list with the loaded image as a type-1 entry under width and height
			// -1.
			entries.add(new ImageCacheEntry(img, -1, -1, 1));

		} else {
			cacheRef = null;
		}
	}

	public CachedImage getImage(UiBuilder ui, String path) {
		if (cacheRef == null)
			return null;
		CachedImage ret = cacheRef.get();
		if (ret == null) {
			// After collection the image is reloaded from the same path and a fresh weak reference
			// is kept.
			ret = new CachedImage(path, loadImage(ui, path));
			cacheRef = new WeakReference<CachedImage>(ret);
		}
		return ret;
	}

	public ImageIconWrapper getIconCached(UiBuilder ui, String path, int width, int height) {
		ImageCacheEntry cache = findEntry(width, height, 2);
		ImageIconWrapper icon;
		if (cache == null) {
			icon = new ImageIconWrapper(getScaledImage(ui, path, width, height).getImage());
			addEntry(new ImageCacheEntry(icon, width, height, 2));
		} else {
			// An entry whose data comes back null is rebuilt from the scaled image and stored back
			// into the same entry.
			icon = (ImageIconWrapper) cache.getData(path);
			if (icon == null) {
				icon = new ImageIconWrapper(getScaledImage(ui, path, width, height).getImage());
				cache.setData(icon);
			}
		}
		return icon;
	}

	private CachedImage scaleImage(UiBuilder ui, String path, int width, int height) {
		if (cacheRef == null) {
			if (width < 0 || height < 0) {
				// The empty cache returns a blank bitmap; a negative width or height gives 4 by 4,
				// e.g. (-1, 30) becomes 4 by 4.
				height = width = 4;
			}
			return new CachedImage(path, new Bitmap(width, height, 2));
		}
		CachedImage mimg = getImage(ui, path);
		// Scales only when both sizes are positive and differ from the original. Example: a 64 by
		// 64 image requested at 32 by 32 is drawn into a new 32 by 32 bitmap, while 0 by 32
		// returns the original.
		if (width > 0 && height > 0) {
			if (mimg.getWidth() != width || mimg.getHeight() != height) {
				Bitmap image = new Bitmap(width, height, 2);
				image.getGraphics().drawImage(mimg.getScaled(width, height), 0, 0, null);
				return new CachedImage(path, image);
			}
		}
		return mimg;
	}

	public CachedImage getScaledImage(UiBuilder ui, String path, int width, int height) {
		ImageCacheEntry cache = findEntry(width, height, 1);
		CachedImage image;
		if (cache == null) {
			image = scaleImage(ui, path, width, height);
			addEntry(new ImageCacheEntry(image, width, height, 1));
		} else {
			image = (CachedImage) cache.getData(path);
			if (image == null) {
				image = scaleImage(ui, path, width, height);
				cache.setData(image);
			}
		}
		return image;
	}

	private synchronized  ImageCacheEntry findEntry(int width, int height, int type) {
		// A linear scan in which the first match wins; it locks this object, as addEntry does.
		Iterator its = entries.iterator();
		while (its.hasNext()) {
			ImageCacheEntry cache = (ImageCacheEntry) its.next();
			if (cache.matches(width, height, type))
				return cache;
		}
		return null;
	}

	private synchronized void addEntry(ImageCacheEntry cache) {
		entries.add(cache);
	}
}
