/*
 * Reads a circle-border element's attributes into a CircleBorderPainter that initPainter creates
 * fresh for each element, so initPainter must run before readAttribute. Border size goes through
 * parseFloatSize, colors through the view reader and the type through NumberParser; any other code
 * is passed to the superclass, and true means the code was consumed.
 */
package unnamed;

/**
 * Shape "CircleBorder": a ring or capsule border (borderSize, borderColor, centerColor, arcDirection as its type).
 */
public class CircleBorderReader extends ElementReader
{
	private CircleBorderPainter painter;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return painter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		painter = new CircleBorderPainter();
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 61:
				painter.setBorderSize(BaseUiReader.parseFloatSize(viewReader.getUi(), value));
				break;
			case 62:
				painter.setBorderColor(viewReader.getColor(value));
				break;
			case 118:
				painter.setCenterColor(viewReader.getColor(value));
				break;
			case 121:
				painter.setType(NumberParser.parseInt(value));
				break;
			default:
				return super.readAttribute(viewReader, type, value);
		}
		return true;
	}
}
