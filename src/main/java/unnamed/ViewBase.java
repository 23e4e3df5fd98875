package unnamed;

/**
 * Layout params and tag are stored exactly as given. The id comes from the protected state field,
 * which starts at 0.
 */
public abstract class ViewBase implements ViewObject {
	protected int state = 0;
	private LayoutParams layoutParams;
	private Object tag;

	@Override
	public void setEnabled(boolean enable) {
	}

	@Override
	public LayoutParams getLayoutParams() {
		return layoutParams;
	}

	@Override
	public void setLayoutParams(LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}

	@Override
	public Object getTag() {
		return tag;
	}

	@Override
	public void setTag(Object tag) {
		this.tag = tag;
	}


	@Override
	public final int getId() {
		// Subclasses that change state also change the id this view reports.
		return state;
	}

	@Override
	public Layout getOutline() {
		return null;
	}

	@Override public void setForegroundColor(UiColor color) {
		setForegroundColor(color);
	}

	@Override
	public void setOpacity(float alpha) {

	}

	@Override
	public void setUseAlphaImage(boolean useAlphaImage) {

	}
}
