/*
 * Collects two sizes and two colors from attributes and passes them to the builder's round-border
 * factory when the view is created. initView must run first, since it stores the builder used by
 * both parsing and createView and sets the defaults of 2, 2, black and white.
 */
package unnamed;

public class ColorPairReader extends BaseUiReader
{
	private int startAlpha;
	private int endAlpha;
	private UiColor startColor;
	private UiColor endColor;
	private UiBuilder ui;

	@Override
	protected ViewObject createView(ReaderArg arg)
	{
		return ui.createRoundBorder(startAlpha, endAlpha, startColor, endColor);
	}

	@Override
	protected void initView(UiBuilder ui, UiElement uiElement)
	{
		this.ui = ui;
		startAlpha = 2;
		endAlpha = 2;
		startColor = UiColor.BLACK;
		endColor = UiColor.WHITE;
	}

	@Override
	protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg)
	{
		switch (type)
		{
			case 41:
				startAlpha = parseFloatSize(ui, value);
				break;
			case 29:
				startColor = viewReader.getColor(value);
				break;
			case 42:
				endAlpha = parseDimension(ui, value);
				break;
			case 31:
				endColor = viewReader.getColor(value);
				break;
			default:
				// Unlisted types are not passed on to BaseUiReader; they are reported as
				// unhandled.
				return false;
		}
		return true;
	}
}
