/*
 * Creates a rounded-rectangle border painter and sets its colors, border size, arc sizes and
 * direction from attributes. The painter field is protected so a subclass can install another
 * painter in initPainter and still use these cases.
 */
package unnamed;

public class GravityReader extends ElementReader
{
	protected RoundRectBorderPainter gravityPainter;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return gravityPainter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		gravityPainter = new RoundRectBorderPainter();
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		switch (type)
		{
			case 118:
				gravityPainter.setCenterColor(viewReader.getColor(value));
				break;
			case 61:
				gravityPainter.setBorderSize(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 62:
				gravityPainter.setBorderColor(viewReader.getColor(value));
				break;
			case 119:
				gravityPainter.setArcWidth(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 120:
				gravityPainter.setArcHeight(BaseUiReader.parseLayoutSize(viewReader.getUi(), value));
				break;
			case 121:
				gravityPainter.setDirection(parseGravity(value));
				break;
			default:
				// Unlisted types are reported as unhandled; nothing is passed to ElementReader.
				return false;
		}
		return true;
	}

	/**
	 * Maps position names to the codes given to setDirection. An unknown name gives 0, and a null
	 * value throws, as any switch on a null String does.
	 */
	public static int parseGravity(String value)
	{
		switch (value)
		{
			case "top":
				return 2;
			case "left":
				return 1;
			case "right":
				return 3;
			case "bottom":
				return 4;
			case "left_top":
				return 5;
			case "right_top":
				return 6;
			case "left_bottom":
				return 8;
			case "right_bottom":
				return 7;
			default:
				return 0;
		}
	}
}
