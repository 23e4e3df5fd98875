/*
 * Builds a GradientRoundRectPainter per shape from two colours and an arc width and height parsed
 * as layout sizes. readAttribute returns true for the codes it handles and otherwise returns
 * ElementReader's answer.
 */
package unnamed;

/**
 * Shape "GradientRoundRect": a rounded rectangle filled with a gradient.
 */
public class GradientRoundRectReader extends ElementReader
{
	private GradientRoundRectPainter painter;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return painter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		painter = new GradientRoundRectPainter();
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
			case 119:
				painter.setArcWidth(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 120:
				painter.setArcHeight(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			default:
				return super.readAttribute(viewReader, type, value);
		}
		return true;
	}
}
