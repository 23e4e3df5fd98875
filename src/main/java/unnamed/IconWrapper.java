/*
 * Delegates every Icon call to the wrapped Icon, so it can be handed to Swing while getIcon still
 * returns the original instance.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class IconWrapper implements Icon {
	private final  Icon icon;
	public IconWrapper(Icon drawable) {
		this.icon=drawable;
	}

	@Override
	public int getIconWidth() {
		return icon.getIconWidth();
	}

	@Override
	public int getIconHeight() {
		return icon.getIconHeight();
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		icon.paintIcon(c, g, x, y);
	}
	public Icon getIcon() {
		return icon;
	}

}
