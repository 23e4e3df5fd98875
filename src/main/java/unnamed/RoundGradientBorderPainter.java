/*
 * Draws a rounded rectangle with an optional solid border and a vertical gradient fill inside it.
 * The border is painted first as a full rounded rectangle in the border colour. The gradient
 * rectangle is then painted over it, inset by borderWidth, leaving a ring of border colour
 * visible. Either layer is skipped when its colour is missing, and nothing is drawn for an empty
 * area or a negative arc.
 */
package unnamed;

/***
 * 支持显示带两端带圆角的渐变显示，中间带描边，上下不带方向
 */
public class RoundGradientBorderPainter extends BasePainter
{

    /**
     * startColor is the top gradient colour and endColor the bottom one; borderColor may be null
     * to leave out the ring.
     */
    private UiColor startColor, endColor, borderColor;

    /**
     * The arc sizes are shared by the outer and inner rounded rectangles; borderWidth is the inset
     * of the gradient on every side.
     */
    private int arcWidth, arcHeight, borderWidth;

    @Override
    public void paintContent(GraphicsWrapper gl, int width, int height)
    {
        if (width <= 0 || height <= 0)
            return;

        if (arcWidth < 0 || arcHeight < 0)
            return;

        gl.setAntiAlias(true);

        //绘制边框
        if (borderColor != null)
        {
            gl.setColor(borderColor);
            gl.fillRoundRect(0, 0, width, height, arcWidth, arcHeight);
        }
        //绘制内容
        if (startColor != null && endColor != null)
        {
            // The gradient runs down the vertical centre line, so colour changes only with y.
            // Example: a 100x40 area with borderWidth 2 fills a 96x36 gradient rectangle starting
            // at (2,2).
            GradientPaintWrapper gradientPaint = new GradientPaintWrapper(width / 2, 0, startColor, width / 2, height, endColor);

            gl.setPaintSource(gradientPaint);
            gl.fillRoundRect(0 + borderWidth, 0 + borderWidth, width - borderWidth * 2, height - borderWidth * 2, arcWidth, arcHeight);
        }
    }

    public UiColor getStartColor()
    {
        return startColor;
    }

    public UiColor getEndColor()
    {
        return endColor;
    }

    public UiColor getBorderColor()
    {
        return borderColor;
    }

    public int getArcWidth()
    {
        return arcWidth;
    }

    public int getArcHeight()
    {
        return arcHeight;
    }

    public int getBorderWidth()
    {
        return borderWidth;
    }

    public void setStartColor(UiColor startColor)
    {
        this.startColor = startColor;
    }

    public void setEndColor(UiColor endColor)
    {
        this.endColor = endColor;
    }

    public void setBorderColor(UiColor borderColor)
    {
        this.borderColor = borderColor;
    }

    public void setArcWidth(int arcWidth)
    {
        this.arcWidth = arcWidth;
    }

    public void setArcHeight(int arcHeight)
    {
        this.arcHeight = arcHeight;
    }

    public void setBorderWidth(int borderWidth)
    {
        this.borderWidth = borderWidth;
    }

    @Override
    public String toString()
    {
        return "RoundGradientBorderPainter(startColor=" + this.getStartColor() + ", endColor=" + this.getEndColor() + ", borderColor=" + this.getBorderColor() + ", arcWidth=" + this.getArcWidth() + ", arcHeight=" + this.getArcHeight() + ", borderWidth=" + this.getBorderWidth() + ")";
    }

}
