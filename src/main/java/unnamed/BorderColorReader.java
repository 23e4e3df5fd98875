/*
 * Builds an image-button view drawn by a nine-patch painter and feeds four integer attributes into
 * that painter's edges; other attribute types go to ImageReader.
 */
package unnamed;

public class BorderColorReader extends ImageReader
{
	private PainterImageButton borderPainter;
	private NinePatchPainter colorSet;

	@Override
	public void initView(UiBuilder ui, UiElement uiElement)
	{
		// colorSet is assigned inside the argument list, so the field and the button's painter are
		// one object; initView must run before readTypedAttr, which uses that painter.
		borderPainter = new PainterImageButton(ui, (CachedImage) null, null, null, null, colorSet = new NinePatchPainter(ui));
		super.imageView = borderPainter;
	}

	@Override
	protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg)
	{
		UiBuilder ui = viewReader.getUi();
		switch (type)
		{
			case 81:
				colorSet.setLeft(NumberParser.parseInt(value));
				break;
			case 82:
				colorSet.setTop(NumberParser.parseInt(value));
				break;
			case 83:
				colorSet.setRight(NumberParser.parseInt(value));
				break;
			case 84:
				colorSet.setBottom(NumberParser.parseInt(value));
				break;
			default:
				return super.readTypedAttr(viewReader, type, value, arg);
		}
		return true;
	}
}
