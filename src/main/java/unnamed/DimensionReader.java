/*
 * Collects item size, margins and two boolean flags from attributes, then builds an adapter size
 * provider from them. init must run first, since it stores the builder that size parsing needs and
 * restores the defaults of 100 by 50 with margins of 8.
 */
package unnamed;

public class DimensionReader
{
	private int width;
	private int height;
	private int marginX;
	private int marginY;
	private boolean wrapContent;
	private boolean fillParent;
	private String text;
	private UiBuilder ui;

	public void init(UiBuilder ui)
	{
		this.ui = ui;
		this.width = 100;
		this.height = 50;
		this.marginX = 8;
		this.marginY = 8;
		this.fillParent = false;
		this.wrapContent = false;
		this.text = null;
	}

	public boolean readAttr(short type, String value)
	{
		switch (type)
		{
			case 106:
				text = value;
				break;
			case 65:
				width = BaseUiReader.parseSize(ui, value);
				break;
			case 66:
				height = BaseUiReader.parseSize(ui, value);
				break;
			case 63:
				marginX = BaseUiReader.parseLayoutSize(ui, value);
				break;
			case 64:
				marginY = BaseUiReader.parseLayoutSize(ui, value);
				break;
			case 68:
				// Only the exact string "true" sets a flag; any other value, "false" included,
				// clears it.
				fillParent = "true".equals(value);
				break;
			case 67:
				wrapContent = "true".equals(value);
				break;
			default:
				return false;
		}
		return true;
	}

	public ItemAdapter createSizeGetter(ReaderArg arg)
	{
		ItemSizeCalculator sizeGetter = new ItemSizeCalculator(width, height, marginX, marginY);
		// wrapContent feeds the width setting and fillParent the height setting.
		sizeGetter.setConstItemWidth(wrapContent);
		sizeGetter.setConstItemHeight(fillParent);
		return new AdapterItemSizeProvider<>(sizeGetter);
	}
}
