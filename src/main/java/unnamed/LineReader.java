package unnamed;

/**
 * Shape "Line": a line between two points given as fractions of the area (x1, y1, x2, y2, borderColor).
 */
public class LineReader extends ElementReader
{
	private LinePainter painter;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return painter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		painter = new LinePainter();
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 134:
				painter.setX1(NumberParser.parseFloat(value));
				break;
			case 135:
				painter.setY1(NumberParser.parseFloat(value));
				break;
			case 136:
				painter.setX2(NumberParser.parseFloat(value));
				break;
			case 137:
				painter.setY2(NumberParser.parseFloat(value));
				break;
			case 62:
				painter.setColor(viewReader.getColor(value));
				break;
			default:
				return super.readAttribute(viewReader, type, value);
		}
		return true;
	}
}
