/*
 * Loads images by path on a background pool into a shared static map, from which takePreloaded
 * removes and returns each entry once.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ImagePreloader {

	static Map<String, CachedImage> preloaded = new HashMap<String, CachedImage>();

	public static void preload(String... paths) {
		ExecutorFactory.createThreadPool().execute(new PreloadTask(paths));
	}

	public static CachedImage takePreloaded(String path) {
		// consume
		if (preloaded.isEmpty())
			return null;
		return preloaded.remove(path);
	}
}
