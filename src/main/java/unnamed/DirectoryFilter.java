/*
 * A FileFilter keeping only entries whose isDirectory is true.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts directories only.
 */
final class DirectoryFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
