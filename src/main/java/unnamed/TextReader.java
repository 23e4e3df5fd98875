/*
 * Configures a text painter from text, color and gravity attributes and leaves font attributes to
 * a FontStyle. getPainter builds the font from the style's current values on each call, so font
 * attributes must be read before it runs.
 */
package unnamed;

public class TextReader extends ElementReader
{
	private TextPainter textPainter;
	private final FontStyle styleHolder = new FontStyle();

	@Override
	protected BackgroundDrawer getPainter()
	{
		textPainter.setFont(styleHolder.createFont());
		return textPainter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		styleHolder.init(ui);
		textPainter = new TextPainter();
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 28:
				textPainter.setText(viewReader.getString(value));
				break;
			case 118:
				textPainter.setColor(viewReader.getColor(value));
				break;
			case 5:
				textPainter.setGravity(LayoutAttr.parseGravity(value));
				break;
			default:
				return styleHolder.readAttr(type, value);
		}
		return true;
	}
}
