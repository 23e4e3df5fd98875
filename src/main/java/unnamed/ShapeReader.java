/*
 * Configures a rounded painter with start and end colors, arc sizes and a border from attributes,
 * and hands every other type to ElementReader.
 */
package unnamed;

public class ShapeReader extends ElementReader
{
	private RoundGradientBorderPainter shape;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return shape;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		// A new painter is made on each initPainter call, so one element's settings do not reach
		// the next.
		shape = new RoundGradientBorderPainter();
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 119:
				shape.setArcWidth(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 120:
				shape.setArcHeight(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 146:
				shape.setStartColor(viewReader.getColor(value));
				break;
			case 147:
				shape.setEndColor(viewReader.getColor(value));
				break;
			case 61:
				shape.setBorderWidth(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 62:
				shape.setBorderColor(viewReader.getColor(value));
				break;
			default:
				// Unlike GravityReader, this passes unlisted types to the base reader instead of
				// refusing them.
				return super.readAttribute(viewReader, type, value);
		}
		return true;
	}
}
