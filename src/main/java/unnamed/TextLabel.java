/*
 * A single label view over a PaintLabel, optionally given text, a foreground colour and a font; a
 * null font keeps the label's own font.
 */
package unnamed;

/** 标签
 * 
 *
 */
public class TextLabel extends LabelView {
	public TextLabel() {
		super(new PaintLabel());
	}

	public TextLabel(String text, UiColor color, FontWrapper font) {
		super(new PaintLabel(text));
		label.setForeground(color);
		if (font != null) {
			label.setFont(font.font);
		}
	}

	@Override
	public String toString() {
		return "Label{" +
				label.getText() +
				'}';
	}



}
