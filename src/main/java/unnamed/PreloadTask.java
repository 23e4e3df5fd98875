/*
 * Loads each path's image and stores it in ImagePreloader's shared map, replacing any earlier
 * entry.
 */
package unnamed;

final class PreloadTask implements Runnable {
	final String[] paths;

	PreloadTask(String[] paths) {
		this.paths = paths;
	}

	@Override
	public void run() {
		for (int i = 0; i < paths.length; i++) {
			ImagePreloader.preloaded.put(paths[i], ImageUtils.loadRawImage(null, paths[i]));
		}
	}
}
