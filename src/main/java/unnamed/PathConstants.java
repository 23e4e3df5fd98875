/*
 * Exposes the JVM working directory, with and without a trailing separator.
 */
package unnamed;

import java.io.File;

public interface PathConstants {
    String userDir = System.getProperty("user.dir");
    String userDirWithSeparator = userDir + File.separatorChar;
}
