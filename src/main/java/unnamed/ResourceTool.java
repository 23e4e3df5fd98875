/*
 * Opens a classpath resource relative to this class's package unless the path starts with "/".
 */
package unnamed;

import java.io.InputStream;

public class ResourceTool {

	public static InputStream getResourceStream(String path) {
		return ResourceTool.class.getResourceAsStream(path);
	}
}
