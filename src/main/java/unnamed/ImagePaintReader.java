/*
 * Collects one Image shape in two stages: readAttribute puts the image on the painter and keeps
 * the source rectangle and placement params in fields, then getPainter applies them to the painter
 * before returning it. initPainter resets all of it, so getPainter must follow the attribute reads
 * of the same shape.
 */
package unnamed;

/**
 * Shape "Image": an image (img), optionally a part of it (rectLeft .. rectBottom), placed by
 * paintWidth, paintHeight, paintGravity and the paint margins.
 */
public class ImagePaintReader extends ElementReader
{
	private ImagePainter painter;
	private int left, top, right, bottom;
	private LayoutParams imageParams;

	@Override
	protected BackgroundDrawer getPainter()
	{
		// An all-zero rectangle counts as none given, so no source rectangle is set.
		if (left != 0 || top != 0 || right != 0 || bottom != 0)
		{
			painter.setSourceRect(new Rect(left, top, right, bottom));
		}
		painter.setLayoutParams(imageParams);
		return painter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		painter = new ImagePainter();
		left = top = right = bottom = 0;
		// By default the image params fill the painted area.
		imageParams = LayoutParams.matchParent().setGravity(17);
	}

	@Override
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		UiBuilder ui = viewReader.getUi();
		switch (type)
		{
			case 43:
				painter.setImage(ui.getBitmap(value));
				break;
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
				imageParams.width = BaseUiReader.parseSize(ui, value);
				break;
			case 86:
				imageParams.height = BaseUiReader.parseSize(ui, value);
				break;
			case 87:
				imageParams.gravity = LayoutAttr.parseGravity(value);
				break;
			case 88:
				imageParams.leftMargin = BaseUiReader.parseLayoutSize(ui, value);
				break;
			case 89:
				imageParams.topMargin = BaseUiReader.parseLayoutSize(ui, value);
				break;
			case 90:
				imageParams.rightMargin = BaseUiReader.parseLayoutSize(ui, value);
				break;
			case 91:
				imageParams.bottomMargin = BaseUiReader.parseLayoutSize(ui, value);
				break;
			default:
				// Unlike the other readers, unknown codes are not passed to ElementReader; they
				// return false.
				return false;
		}
		return true;
	}
}
