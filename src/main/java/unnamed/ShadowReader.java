/*
 * Image reader whose view is a state image button with an inset rectangle and its own layout
 * parameters for the image. initView creates the button and resets insets and parameters,
 * readTypedAttr fills them, and createView applies them before returning the button's view.
 */
package unnamed;

public class ShadowReader extends ImageReader
{
	private PainterImageButton shadowPainter;
	private int left;
	private int top;
	private int right;
	private int bottom;
	private LayoutParams shadow;

	@Override
	public void initView(UiBuilder ui, UiElement uiElement)
	{
		shadowPainter = ui.createStateImage((CachedImage) null, null, null, null);
		left = 0;
		top = 0;
		right = 0;
		bottom = 0;
		// The parameters start as match-parent with gravity 17, and attributes 85 to 91 then
		// overwrite single fields.
		shadow = LayoutParams.matchParent().setGravity(17);
		super.imageView = shadowPainter;
	}

	@Override
	protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg)
	{
		UiBuilder ui = viewReader.getUi();
		switch (type)
		{
			case 81:
				left = NumberParser.parseInt(value);
				break;
			case 82:
				top = NumberParser.parseInt(value);
				break;
			case 83:
				right = NumberParser.parseInt(value);
				break;
			case 84:
				bottom = NumberParser.parseInt(value);
				break;
			case 85:
				// Sizes use parseSize and margins use parseLayoutSize, both measured against the
				// builder from the ViewReader.
				shadow.width = parseSize(ui, value);
				break;
			case 86:
				shadow.height = parseSize(ui, value);
				break;
			case 87:
				shadow.gravity = LayoutAttr.parseGravity(value);
				break;
			case 88:
				shadow.leftMargin = parseLayoutSize(ui, value);
				break;
			case 89:
				shadow.topMargin = parseLayoutSize(ui, value);
				break;
			case 90:
				shadow.rightMargin = parseLayoutSize(ui, value);
				break;
			case 91:
				shadow.bottomMargin = parseLayoutSize(ui, value);
				break;
			default:
				return super.readTypedAttr(viewReader, type, value, arg);
		}
		return true;
	}

	@Override
	protected ViewObject createView(ReaderArg arg)
	{
		shadowPainter.getView().setTag(shadowPainter);
		// All-zero insets leave the button's rectangle unset, while the layout parameters are
		// applied every time.
		if (left != 0 || top != 0 || right != 0 || bottom != 0)
		{
			shadowPainter.setImageRect(new Rect(left, top, right, bottom));
		}
		shadowPainter.setImageLayoutParams(shadow);
		return shadowPainter.getView();
	}
}
