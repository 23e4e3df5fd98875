/*
 * Records per-element bit flags from boolean attributes, and in apply binds the matching listeners
 * from the ReaderArg to a view. readAttr only ever sets bits, so reset must run between elements.
 */
package unnamed;

public class ViewPaddingHelper
{
	private final BaseUiReader baseReader;
	private int flags;

	public ViewPaddingHelper(BaseUiReader baseUiReader)
	{
		this.baseReader = baseUiReader;
	}

	void reset()
	{
		flags = 0;
	}

	void apply(ViewObject view, ReaderArg arg)
	{
		if (arg == null || flags == 0)
		{
			return;
		}
		if (hasBackground())
		{
			baseReader.bindClickListener(view, arg.getClickListener());
		}
		if (hasPaddingTop())
		{
			view.setMouseListener(arg.getMouseMoveListener());
		}
		if (hasPaddingBottom())
		{
			view.setDragListener(arg.getMouseClickListener());
		}
		if (hasPaddingLeft())
		{
			view.setFocusListener(arg.getFocusListener());
		}
		if (hasPaddingRight())
		{
			view.setKeyListener(arg.getKeyListener());
		}
		// The edit listener is bound only when the view is a TextViewNode; otherwise this bit has
		// no effect.
		if (hasExtraPadding())
		{
			if (view instanceof TextViewNode)
			{
				((TextViewNode) view).addEditListener(arg.getEditListener());
			}
		}
	}

	boolean hasBackground()
	{
		return (flags & 1) > 0;
	}

	boolean hasPaddingTop()
	{
		return (flags & 2) > 0;
	}

	boolean hasPaddingBottom()
	{
		return (flags & 4) > 0;
	}

	boolean hasPaddingRight()
	{
		return (flags & 8) > 0;
	}

	boolean hasPaddingLeft()
	{
		return (flags & 32) > 0;
	}

	boolean hasExtraPadding()
	{
		return (flags & 16) > 0;
	}

	boolean hasAnyFlag()
	{
		return flags > 0;
	}

	boolean readAttr(short type, String value)
	{
		// Type 19 sets bit 1, 21 sets bit 2, 20 sets bit 4, 22 sets bit 8, 24 sets bit 16 and 23
		// sets bit 32. With 21 and 23 both "true", flags is 34 and apply binds the mouse and focus
		// listeners.
		switch (type)
		{
			case 21:
				setFlag(value, 2);
				break;
			case 22:
				setFlag(value, 8);
				break;
			case 23:
				setFlag(value, 32);
				break;
			case 20:
				setFlag(value, 4);
				break;
			case 24:
				setFlag(value, 16);
				break;
			case 19:
				setFlag(value, 1);
				break;
			default:
				return false;
		}
		return true;
	}

	private void setFlag(String value, int flag)
	{
		// A value other than "true" leaves the bit as it is, and a null value throws.
		if (value.equals("true"))
		{
			flags |= flag;
		}
	}
}
