/*
 * Reads a BottomBaseLine element into a painter. Attribute codes 62, 61, 119 and 120 set its
 * border color, border size, arc width and arc height; any other code goes to the base reader.
 */
package unnamed;

/**
 * Shape "BottomBaseLine": a base line under the area.
 */
public class BottomBaseLineReader extends ElementReader
{
	/**
	 * Null until initPainter runs, so readAttribute may only follow it.
	 */
	private BottomBaseLinePainter painter;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return painter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		painter = new BottomBaseLinePainter();
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 62:
				painter.setBorderColor(viewReader.getColor(value));
				break;
			case 61:
				painter.setBorderSize(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 119:
				painter.setArcWidth(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 120:
				painter.setArcHeight(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			default:
				return super.readAttribute(viewReader, type, value);
		}
		// True tells the caller the attribute was consumed here.
		return true;
	}
}
