/*
 * Builds a composite painter from the element's children. After the usual child reading, it looks
 * up each child's painter through the ViewReader and adds it in child order.
 */
package unnamed;

public class GroupReader extends ElementReader
{
	private CompositePainter groupPainter;

	@Override
	protected BackgroundDrawer getPainter()
	{
		return groupPainter;
	}

	@Override
	protected void initPainter(UiBuilder ui, UiElement uiElement)
	{
		groupPainter = new CompositePainter();
	}

	@Override
	protected void readChildren(ViewReader viewReader, UiElement element)
	{
		super.readChildren(viewReader, element);
		UiElement[] childs = element.getChilds();
		// An element without children leaves the composite empty.
		if (childs == null)
		{
			return;
		}
		int count = childs.length;
		for (int i = 0; i < count; i++)
		{
			BackgroundDrawer subPainter = viewReader.getPaint(childs[i]);
			groupPainter.addPainter(subPainter);
		}
	}
}
