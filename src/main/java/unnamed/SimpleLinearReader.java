/*
 * Linear reader whose layout comes from ui.getBoldFont() when vertical and from
 * ui.getDefaultFont() otherwise, with no attributes of its own.
 */
package unnamed;

public class SimpleLinearReader extends LinearLayoutReader
{
	private final boolean vertical;

	public SimpleLinearReader(boolean vertical)
	{
		this.vertical = vertical;
	}

	@Override
	protected Layout newLayout(UiBuilder ui)
	{
		return vertical ? ui.getBoldFont() : ui.getDefaultFont();
	}
}
