/*
 * Builds a GradientPainter per shape; codes 146 and 147 set its two colours and 121 its direction,
 * parsed as a gravity. Any other code is left to ElementReader, whose answer is returned.
 */
package unnamed;

/**
 * Shape "Gradient": a two-colour gradient (startColor, endColor, arcDirection top for top to bottom).
 */
public class GradientReader extends ElementReader
{
	private GradientPainter painter;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return painter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		painter = new GradientPainter();
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 146:
				painter.setColor1(viewReader.getColor(value));
				break;
			case 147:
				painter.setColor2(viewReader.getColor(value));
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
