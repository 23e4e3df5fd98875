/*
 * Builds a GeneralPath from moveTo and lineTo calls; GraphicsWrapper.fillPath fills the live path
 * returned by getPath.
 */
package unnamed;

import java.awt.geom.GeneralPath;

public class PathWrapper {
	private final GeneralPath path = new GeneralPath();

	public PathWrapper() {
	}

	public GeneralPath getPath() {
		return path;
	}

	public void moveTo(float x, float y) {
		path.moveTo(x, y);
	}

	public void lineTo(float x, float y) {
		path.lineTo(x, y);
	}
}
