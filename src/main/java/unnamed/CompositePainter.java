/*
 * Draws a list of drawers one after another on the same padded area, so later ones paint over
 * earlier ones; null drawers are ignored when added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CompositePainter extends BasePainter {

	private final List<BackgroundDrawer> painters = new ArrayList<>();

	public void addPainter(BackgroundDrawer painter) {
		if (painter != null) {
			painters.add(painter);
		}
	}

	@Override
	public void paintContent(GraphicsWrapper gl, int width, int height) {
		for (BackgroundDrawer painter : painters) {
			painter.paint(gl, width, height);
		}
	}
}
