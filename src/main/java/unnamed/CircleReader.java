/*
 * Reads a filled-circle element's attributes into a CirclePainter that initPainter creates per
 * element with UiColor.NO as its starting color. The color and the three shadow settings are
 * handled here, shadow size through parseLayoutSize; other codes fall to the superclass, and true
 * means the code was consumed.
 */
package unnamed;

/**
 * Shape "Circle": a filled circle (centerColor) with an optional shadow.
 */
public class CircleReader extends ElementReader
{
	private CirclePainter painter;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return painter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		painter = new CirclePainter(UiColor.NO);
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 118:
				painter.setColor(viewReader.getColor(value));
				break;
			case 125:
				painter.setShadowSize(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 126:
				painter.setShadowColor(viewReader.getColor(value));
				break;
			case 127:
				painter.setShadowEndColor(viewReader.getColor(value));
				break;
			default:
				return super.readAttribute(viewReader, type, value);
		}
		return true;
	}
}
