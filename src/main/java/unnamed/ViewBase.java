package unnamed;

/**
 * Layout params and tag are stored exactly as given. The id is the view id; the protected state
 * field keeps the visibility.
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
		return getViewId();
	}

	@Override
	public Layout getOutline() {
		return null;
	}

	@Override public void setForegroundColor(UiColor color) {
	}

	@Override
	public void setOpacity(float alpha) {

	}

	@Override
	public void setUseAlphaImage(boolean useAlphaImage) {

	}
}
