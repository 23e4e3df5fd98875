package unnamed;

/**
 * Builds one painter from one shape element: initPainter, then each attribute, then the children.
 * One instance serves every element of its type, so the painter is kept in a field per element.
 */
public abstract class ElementReader implements PainterFactory
{
	@Override
	public final BackgroundDrawer create(ViewReader viewReader, UiElement uiElement)
	{
		initPainter(viewReader.getUi(), uiElement);
		UiAttribute[] attrs = uiElement.getAttrs();
		if (attrs != null)
		{
			for (UiAttribute attr : attrs)
			{
				if (!readAttribute(viewReader, attr.getType(), attr.getValue()))
				{
					Log.debug("ElementReader", getClass().getSimpleName() + " process fail attr = " + attr.getType());
				}
			}
		}
		readChildren(viewReader, uiElement);
		return getPainter();
	}

	protected abstract BackgroundDrawer getPainter();

	protected abstract void initPainter(UiBuilder ui, UiElement uiElement);

	/**
	 * The pads (leftPad, topPad, rightPad, bottomPad) of a BasePainter.
	 */
	protected boolean readAttribute(ViewReader viewReader, short type, String value)
	{
		BackgroundDrawer painter = getPainter();
		if (!(painter instanceof BasePainter))
		{
			return false;
		}
		BasePainter basePainter = (BasePainter) painter;
		int pad = BaseUiReader.parseLayoutSize(viewReader.getUi(), value);
		switch (type)
		{
			case 114:
				basePainter.setPadLeft(pad);
				break;
			case 115:
				basePainter.setPadTop(pad);
				break;
			case 116:
				basePainter.setPadRight(pad);
				break;
			case 117:
				basePainter.setPadBottom(pad);
				break;
			default:
				return false;
		}
		return true;
	}

	protected void readChildren(ViewReader viewReader, UiElement element)
	{
	}
}
