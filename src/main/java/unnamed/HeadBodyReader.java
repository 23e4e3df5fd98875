/*
 * Wraps a window host whose content comes from the first two child elements. With two or more
 * children the first becomes the header and the second the body, and a single child becomes the
 * body; children past the second are never created.
 */
package unnamed;

public class HeadBodyReader extends BaseUiReader
{
	private ViewGroupNode container;

	@Override
	public void initView(UiBuilder ui, UiElement uiElement)
	{
		container = ui.createWindowHost();
	}

	@Override
	protected ViewObject createView(ReaderArg arg)
	{
		return container;
	}

	@Override
	protected void applyLayout(ViewReader viewReader, UiElement uiElement, ReaderArg arg)
	{
		UiElement childs[] = uiElement.getChilds();
		if (childs == null)
		{
			return;
		}
		int count = childs.length;
		ViewObject head = null;
		ViewObject body = null;
		if (count > 1)
		{
			head = viewReader.createView(childs[0], arg);
			body = viewReader.createView(childs[1], arg);
			// A null header view is skipped, while the body is still added.
			if (head != null)
			{
				container.setHeader(head);
			}
		}
		else if (count > 0)
		{
			body = viewReader.createView(childs[0], arg);
		}
		if (body != null)
		{
			container.addView(body, body.getLayoutParams());
		}
	}

	@Override
	protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg)
	{
		switch (type)
		{
			case 31:
				container.setBackgroundColor(viewReader.getColor(value));
				return false;
			case 128:
				container.setScrollBarSize(BaseUiReader.parseSize(viewReader.getUi(), value));
				break;
			case 129:
				container.setVerticalScrollBarPolicy(parseState(value, true));
				break;
			case 130:
				container.setHorizontalScrollBarPolicy(parseState(value, false));
				break;
			default:
				return false;
		}
		return true;
	}

	/**
	 * Returns different codes for the vertical and horizontal bars; "always" gives 22 or 32. An
	 * unknown value matches "need" for the vertical bar (20) but "never" for the horizontal one
	 * (31).
	 */
	private int parseState(String value, boolean vertical)
	{
		switch (value)
		{
			case "need":
				return vertical ? 20 : 30;
			case "never":
				return vertical ? 21 : 31;
			case "always":
				return vertical ? 22 : 32;
		}
		return vertical ? 20 : 31;
	}
}
