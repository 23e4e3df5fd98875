/*
 * Edits one cache entry: it hands out streams over the entry's dirty files, then ends the edit
 * through the cache with commit or abort.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Editor {

	final DiskLruEntry	entry;
	
	final DiskLruCache	cache;

	boolean				written;
	
	

	Editor(DiskLruCache cache, DiskLruEntry entry) {
		this.cache = cache;
		this.entry = entry;
	}



	
	public OutputStream newOutputStream(int index)throws FileNotFoundException  {
		synchronized (cache) {
			// Streams are handed out only while this editor is the entry's current one, and this
			// is checked under the same cache lock that CleanupTask takes; otherwise
			// IllegalStateException is thrown.
			if (entry.currentEditor != this) {
				throw new IllegalStateException();
			}
			return new EditorOutputStream(this,new FileOutputStream(entry.getDirtyFile(index)));
		}
	}
	
	public void commit() throws IOException {
		if (written) {
			// the flag makes the edit fail and the entry is dropped
			cache.completeEdit(this, false);
			cache.remove(entry.key);

		} else {
			cache.completeEdit(this, true);
		}

	}
   
	public void abort() throws IOException {
		this.cache.completeEdit(this, false);
	}
	
	
}
