/*
 * Extends the rounded-border reader with a triangle whose size, color and direction come from
 * attributes; all other types go to GravityReader.
 */
package unnamed;

public class RoundGravityReader extends GravityReader
{
	private SelectedRoundRectBorderPainter roundPainter;

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		// Both fields point at one painter, so the inherited cases configure the same object that
		// the triangle cases do.
		gravityPainter = roundPainter = new SelectedRoundRectBorderPainter();
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 123:
				roundPainter.setTriangleSize(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 124:
				roundPainter.setTriangleColor(viewReader.getColor(value));
				break;
			case 122:
				roundPainter.setTriangleDirection(parseGravity(value));
				break;
			default:
				return super.readAttribute(viewReader, type, value);
		}
		return true;
	}
}
