/*
 * Draws within a padded area for subclasses. paint shrinks the area by the four pads and returns
 * without drawing when less than one pixel is left. Otherwise it moves the origin to the top-left
 * pad, lets the subclass draw in local coordinates through paintContent, and moves the origin back
 * afterwards. The pads are plain mutable fields with no range checks.
 */
package unnamed;

public abstract class BasePainter implements BackgroundDrawer
{
	private int padLeft = 0, padRight = 0, padTop = 0, padBottom = 0;

	@Override
	public final void paint(GraphicsWrapper gl, int width, int height)
	{
		// Example: width 100 with padLeft 10 and padRight 5 gives w 85; negative pads enlarge the
		// area instead.
		int w = width - padLeft - padRight;
		int h = height - padTop - padBottom;
		if (w < 1 || h < 1)
			return;
		// The origin moves only when a left or top pad is positive, and it is moved back by the
		// same amount after drawing so the caller's coordinates are unchanged.
		boolean needMove = padLeft > 0 || padTop > 0;
		if (needMove)
			gl.translate(padLeft, padTop);
		paintContent(gl, w, h);
		if (needMove)
			gl.translate(-padLeft, -padTop);
	}

	/**
	 * Subclasses draw inside (0,0)-(width,height) with padding already removed; both sizes are at
	 * least 1 here.
	 */
	public abstract void paintContent(GraphicsWrapper gl, int width, int height);

	public int getPadLeft()
	{
		return padLeft;
	}

	public int getPadRight()
	{
		return padRight;
	}

	public int getPadTop()
	{
		return padTop;
	}

	public int getPadBottom()
	{
		return padBottom;
	}

	public void setPadLeft(int padLeft)
	{
		this.padLeft = padLeft;
	}

	public void setPadRight(int padRight)
	{
		this.padRight = padRight;
	}

	public void setPadTop(int padTop)
	{
		this.padTop = padTop;
	}

	public void setPadBottom(int padBottom)
	{
		this.padBottom = padBottom;
	}

	@Override
    public String toString()
    {
        return "BasePainter(padLeft=" + this.getPadLeft() + ", padRight=" + this.getPadRight() + ", padTop=" + this.getPadTop() + ", padBottom=" + this.getPadBottom() + ")";
    }
}
