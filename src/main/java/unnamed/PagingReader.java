/*
 * Linear reader that also wires a page-button controller. newLayout, called through initView,
 * creates a fresh controller and clears the page index. Children tagged "info", "pre" or "next"
 * are attached to that controller, and createView tags the returned view with it. createView also
 * queues a ViewSetTask when a page index was read; Integer.MAX_VALUE marks that none was given.
 */
package unnamed;

import java.util.Iterator;

public class PagingReader extends LinearLayoutReader
{
	private final boolean vertical;
	private PageButtonController pagerButtons;
	private int pageIndex = Integer.MAX_VALUE;

	public PagingReader(boolean vertical)
	{
		this.vertical = vertical;
	}

	@Override
	protected ViewObject createView(ReaderArg arg)
	{
		// Setting layoutInited before the base call makes it return the layout root rather than
		// the layout.
		layoutInited = true;
		ViewObject ret = super.createView(arg);
		ret.setTag(pagerButtons);
		int id = pageIndex;
		if (id != Integer.MAX_VALUE)
		{
			PageButtonController buttonView = pagerButtons;
			arg.addTask(new ViewSetTask(this, arg, buttonView, id));
		}
		return ret;
	}

	@Override
	protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg)
	{
		switch (type)
		{
			case 99:
				pageIndex = NumberParser.parseInt(value);
				return true;
			default:
				return super.readTypedAttr(viewReader, type, value, arg);
		}
	}

	@Override
	protected void applyLayout(ViewReader viewReader, UiElement uiElement, ReaderArg arg)
	{
		UiElement childes[] = uiElement.getChilds();
		int count = childes.length;
		Layout mLayout = getLayout();
		for (int i = 0; i < count; i++)
		{
			UiElement child = childes[i];
			ViewObject view = viewReader.createView(child, arg);
			if (view != null)
			{
				mLayout.addView(view, view.getLayoutParams());
				// Attribute 96 of each child chooses its role; the "info" view must be a
				// TextViewHost or the cast throws.
				if ("info".equals(child.getAttrValue((short) 96)))
				{
					pagerButtons.setPageInfoListener((TextViewHost) view);
				}
				else if ("pre".equals(child.getAttrValue((short) 96)))
				{
					pagerButtons.setPrePageButton(findPageTarget(view));
				}
				else if ("next".equals(child.getAttrValue((short) 96)))
				{
					pagerButtons.setNextPageButton(findPageTarget(view));
				}
			}
		}
	}

	private ViewRoot findPageTarget(ViewObject view)
	{
		Object tag = view.getTag();
		if (tag == null)
		{
			return null;
		}
		if (tag instanceof ViewRoot)
		{
			return (ViewRoot) tag;
		}
		if (tag instanceof Iterator)
		{
			// Only the first element of an iterator tag is checked, and next() is called without
			// hasNext, which consumes that element.
			tag = ((Iterator) tag).next();
			if (tag instanceof ViewRoot)
			{
				return (ViewRoot) tag;
			}
		}
		return null;
	}

	@Override
	protected Layout newLayout(UiBuilder ui)
	{
		pagerButtons = new PageButtonController();
		pageIndex = Integer.MAX_VALUE;
		Layout ret = vertical ? ui.getBoldFont() : ui.getDefaultFont();
		ret.setBackgroundColor(0);
		ret.setTag(pagerButtons);
		return ret;
	}
}
