/*
 * Fills a rounded rectangle with a linear gradient that runs diagonally from the top-left corner
 * to the bottom-right corner.
 */
package unnamed;

/**
 * 带圆角的渐变
 */
public class GradientRoundRectPainter extends BasePainter
{

    /**
     * The two gradient end colours; both are required for drawing.
     */
    private UiColor color1, color2;
    /**
     * Corner arc sizes passed to fillRoundRect; a negative value suppresses drawing.
     */
    private int arcWidth, arcHeight;

    @Override
    public void paintContent(GraphicsWrapper gl, int width, int height)
    {
        // Nothing is drawn for an empty area, a missing colour or a negative arc size.
        if (width <= 0 || height <= 0)
            return;
        if (color1 == null || color2 == null || arcWidth < 0 || arcHeight < 0)
            return;
        // The gradient ends at (width, height), so colour changes along both axes at once.
        GradientPaintWrapper gradientPaint = new GradientPaintWrapper(0, 0, color1, width, height, color2);
        gl.setPaintSource(gradientPaint);
        gl.fillRoundRect(0, 0, width, height, arcWidth, arcHeight);
    }

    public void setColor1(UiColor color1)
    {
        this.color1 = color1;
    }

    public void setColor2(UiColor color2)
    {
        this.color2 = color2;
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
        return "GradientRoundRectPainter(color1=" + this.color1 + ", color2=" + this.color2 + ", arcWidth=" + this.arcWidth + ", arcHeight=" + this.arcHeight + ")";
    }

}
