/*
 * Reads one GradientBorder shape: initPainter makes the painter, readAttribute sets its centre
 * colour, border size and colour, arc sizes and gradient direction by attribute code, and
 * getPainter returns it. Other codes go to ElementReader.
 */
package unnamed;

/**
 * Shape "GradientBorder": a rounded border with a gradient centre.
 */
public class GradientBorderReader extends ElementReader
{
	private GradientBorderPainter painter;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return painter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		// A new painter on each call, so one element's settings never reach the next.
		painter = new GradientBorderPainter();
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 118:
				painter.setCenterColor(viewReader.getColor(value));
				break;
			case 61:
				painter.setBorderSize(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 62:
				painter.setBorderColor(viewReader.getColor(value));
				break;
			case 119:
				painter.setArcWidth(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 120:
				painter.setArcHeight(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 121:
				painter.setDirection(GravityReader.parseGravity(value));
				break;
			default:
				return super.readAttribute(viewReader, type, value);
		}
		return true;
	}
}
