package unnamed;

import java.awt.Color;

/**
 * Mutable style holder. Defaults are no colour, unfilled, zero thickness and zero radius.
 */
public class PaintStyle {
	public Color color = null;
	public boolean filled = false;
	public int thickness = 0;
	public int radius = 0;
}
