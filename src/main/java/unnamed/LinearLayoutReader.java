/*
 * Base reader for a Layout made by a subclass. Attributes set background, image, border painter,
 * press effect and a tail-line border, and children are inflated into the layout. initView must
 * run first, since it builds the layout and clears every per-element flag. createView then returns
 * getLayoutRoot() exactly when layoutInited is set.
 */
package unnamed;

import java.awt.Cursor;

public abstract class LinearLayoutReader extends BaseUiReader
{
	protected boolean layoutInited;

	private int orientation;
	private UiColor tailLine;

	protected Layout layout;

	private boolean hasPainter = false;
	private boolean hasExtra = false;

	@Override
	protected void initView(UiBuilder ui, UiElement uiElement)
	{
		layout = createLayout(ui, uiElement);
		layoutInited = false;
		orientation = 0;
		tailLine = null;
		hasPainter = false;
		hasExtra = false;
	}

	@Override
	protected void applyLayout(ViewReader viewReader, UiElement uiElement, ReaderArg arg)
	{
		Layout mLayout = layout;
		ChildInflater.inflateChildren(mLayout, viewReader, uiElement, arg);
	}

	@Override
	protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg)
	{
		switch (type)
		{
			case 61:
				orientation = BaseUiReader.parseFloatSize(viewReader.getUi(), value);
				break;
			case 62:
				tailLine = viewReader.getColor(value);
				break;
			case 31:
				layoutInited = true;
				layout.setBackgroundColor(viewReader.getDimension(value));
				break;
			case 143:
				layout.setHalfAlphaOnPress("true".equals(value));
				layout.setUseAlphaImage(false);
				hasExtra = true;
				break;
			case 44:
				layout.setMode(ScaleTypeParser.parseScaleType(value));
				break;
			case 71:
				// The painter is looked up by name; if none is found, the border and hasPainter
				// stay unchanged.
				BackgroundDrawer painter = viewReader.getPaintByName(value, arg);
				if (painter != null)
				{
					layout.setBorderStyle(painter);
					hasPainter = true;
				}
				break;
			case 101:
				// Stores a holder for this layout in the arg, under the name given by the
				// attribute value.
				arg.setAttribute(value, new LayoutHolder(layout));
				break;
			case 43:
				layoutInited = true;
				layout.setImage(value);
				break;
			default:
				return false;
		}
		return true;
	}

	protected Layout createLayout(UiBuilder ui, UiElement uiElement)
	{
		return newLayout(ui);
	}

	protected abstract Layout newLayout(UiBuilder ui);

	@Override
	protected ViewObject createView(ReaderArg arg)
	{
		boolean needToPanel = false;
		// 有背景可接收鼠标
		if (commonAttrs.hasBackground())
		{
			needToPanel = true;
			if (position < 0)
			{
				// The hand cursor is set only on a background element with no position.
				layout.setCursor(Cursor.HAND_CURSOR);
			}
		}
		// 有Java逻辑可接收鼠标
		else if (commonAttrs.hasAnyFlag() || position >= 0)
		{
			needToPanel = true;
		}
		if (hasExtra)
		{
			needToPanel = true;
		}
		if (hasPainter)
		{
			needToPanel = true;
		}
		else if (tailLine != null)
		{
			// The tail line is used only when there is no border painter and only with a positive
			// size, so a color with size 0 is ignored.
			if (orientation > 0)
			{
				needToPanel = true;
				layout.setBorder(tailLine, orientation);
			}
		}
		// Even a plain layout gets a zero background once the arg is ready or input handling is
		// needed, and this switches the return value to the root.
		if ((arg.isReady() || needToPanel) && !layoutInited)
		{
			layoutInited = true;
			layout.setBackgroundColor(0);
		}
		return layoutInited ? layout.getLayoutRoot() : layout;
	}

	public Layout getLayout()
	{
		return layout;
	}
}
