/*
 * Adapts a PaintLabel to the view interfaces, so the label is both the displayed component and the
 * container that ComponentView attaches listeners to. Most setters pass straight through to the
 * label.
 */
package unnamed;

import java.awt.Container;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

public class LabelView extends ComponentView implements TextContainer {
	protected final PaintLabel label;
	private MouseListener mouseListener2;

	public LabelView(PaintLabel label) {
		this.label = label;
	}

	@Override
	public final Container getContainer() {
		return label;
	}

	@Override
	public final void setText(String text) {
		label.setText(text);
	}

	@Override
	public final void setIcon(IconWrapper icon) {
		// A null wrapper clears the icon instead of being dereferenced.
		if (icon != null) label.setIcon(icon.getIcon());
		else label.setIcon(null);
	}

	@Override
	public void setHorizontalAlignment(int alignment) {
		label.setHorizontalAlignment(alignment);
	}

	@Override
	public void setVerticalAlignment(int alignment) {
		label.setVerticalAlignment(alignment);
	}

	@Override
	public void setOption(int option) {
		label.setOption(option);
	}

	@Override
	public final void setBackgroundColor(UiColor color) {
		label.setBackground(color);
		// Opacity follows the colour: a getRGB of 0 turns the opaque flag off so no background is
		// painted, and any other value turns it on. The colour must not be null.
		label.setOpaque(color.getRGB() != 0);
	}

	@Override
	public final String getText() {
		return label.getText();
	}

	public final JLabel getLabel() {
		return label;
	}

	@Override public void setOpaque(boolean opaque) {
		label.setOpaque(opaque);
	}

	@Override public void setForegroundColor(UiColor color) {
		label.setForeground(color);
	}

	@Override public void setBorderWidth(int width) {

	}

	@Override public void setBackgroundPainter(BackgroundDrawer border) {
		this.label.setBackGroundPainter(border);
	}

	@Override public void setIconTextGap(int iconTextGap) {
		this.label.setIconTextGap(iconTextGap);
	}

	/**
	 * Adds the press-dimming listener at most once. The field keeps that instance so that turning
	 * feedback off removes exactly it. This listener is separate from the inherited mouse adapter,
	 * so dimming works even when no click listener is set.
	 */
	@Override public void setHoverFeedback(boolean halfAlphaOnPress) {
		if (halfAlphaOnPress) {
			if (mouseListener2 == null) {
				mouseListener2 = new HoverAlphaListener(this);
				label.addMouseListener(mouseListener2);
			}
		} else if (mouseListener2 != null) {
			label.removeMouseListener(mouseListener2);
			mouseListener2 = null;
		}
	}

	@Override
	public void setOpacity(float alpha) {
		label.setAlpha(alpha);
	}

}
