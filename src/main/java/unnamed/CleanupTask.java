/*
 * Callable that trims the cache and rebuilds its journal when needed, holding the cache's own
 * lock.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

class CleanupTask implements Callable {
	
	final DiskLruCache cache;
	
	CleanupTask(DiskLruCache cache) {
		this.cache = cache;

		
	}
	
	
	public Void runCleanup() throws IOException {
		
		synchronized (cache) {
			// With no journal writer, nothing is trimmed or rebuilt.
			if (cache.journalWriter == null) {
				return null;
			}
			cache.trimToSize();
			if (cache.journalRebuildRequired()) {
				cache.rebuildJournal();
				// The count restarts from zero after a rebuild.
				cache.redundantOpCount = 0;
			}
			return null;
		}
	}
	
	@Override
	public Object call() throws IOException {
		return runCleanup();
	}

}
