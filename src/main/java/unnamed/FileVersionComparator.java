/*
 * Sorts files newest version first because it passes the names to compareVersions in reverse order
 * (o2, o1), so a folder named 1.10 comes before one named 1.9.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileVersionComparator implements Comparator {
    FileVersionComparator() {
    }

    public int compareByVersion(File o1, File o2) {
        return VersionUtils.compareVersions(SafeVersionRepository.getFileName(o2), SafeVersionRepository.getFileName(o1));
    }

    @Override
    public int compare(Object object, Object object2) {
        return this.compareByVersion((File)object, (File)object2);
    }
}
