/*
 * Draws a single filled bar in the border colour along the bottom edge of the padded area. The bar
 * has square or rounded corners depending on the arc sizes, which are plain fields set before
 * painting.
 */
package unnamed;

/**
 * 在底部绘制底部线条
 */
public class BottomBaseLinePainter extends BasePainter implements DecoratedPainter
{
    /**
     * Fill colour of the bar.
     */
    private UiColor borderColor;

    private UiColor centerColor;

    /**
     * borderSize is the bar's thickness in pixels; arcWidth and arcHeight are the corner arc sizes
     * passed to fillRoundRect.
     */
    private int borderSize, arcWidth, arcHeight;

    @Override
    public void paintContent(GraphicsWrapper gl, int width, int height)
    {
    	// The colour is set once here and used by both branches below.
    	gl.setAntiAlias(true);
    	gl.setColor(borderColor);

    	//draw bottoms
    	if (arcWidth == 0 && arcHeight == 0)
    	{
    		// A square bar is drawn only when both arcs are zero. Its top edge sits borderSize
    		// above the bottom, e.g. height 40 and borderSize 3 fill y 37 to 40 across the full
    		// width.
    		gl.fillRect(0, height - borderSize, width, borderSize);
    	}
    	else
    	{
    		// A single non-zero arc is enough to take this rounded path.
    		gl.fillRoundRect(0, height - borderSize, width, borderSize, arcWidth, arcHeight);
    	}
    }
    public UiColor getBorderColor()
    {
        return borderColor;
    }

    public UiColor getCenterColor()
    {
        return centerColor;
    }

    public int getBorderSize()
    {
        return borderSize;
    }

    public int getArcWidth()
    {
        return arcWidth;
    }

    public int getArcHeight()
    {
        return arcHeight;
    }

    public void setBorderColor(UiColor borderColor)
    {
        this.borderColor = borderColor;
    }

    public void setBorderSize(int borderSize)
    {
        this.borderSize = borderSize;
    }

    public void setArcWidth(int arcWidth)
    {
        this.arcWidth = arcWidth;
    }

    public void setArcHeight(int arcHeight)
    {
        this.arcHeight = arcHeight;
    }

    @Override
    public String toString()
    {
        return "BottomBaseLinePainter(borderColor=" + this.getBorderColor() + ", centerColor=" + this.getCenterColor() + ", borderSize=" + this.getBorderSize() + ", arcWidth=" + this.getArcWidth() + ", arcHeight=" + this.getArcHeight() + ")";
    }

}
