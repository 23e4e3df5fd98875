/*
 * Draws a rounded rectangle with a border ring and an optional centre fill. It can push the
 * rounded corners on one or two sides outside the drawing area, so those sides look square.
 * paintContent works out the rectangle for the chosen direction and hands it to paintArea.
 * paintArea picks one of two ways to draw the ring, depending on whether the centre is opaque and
 * the output is not translucent.
 */
package unnamed;

import lombok.NoArgsConstructor;

/***
 * 支持显示带描边的四角圆角背景
 */
@NoArgsConstructor
public class RoundRectBorderPainter extends BasePainter implements DecoratedPainter
{

    /**
     * borderColor draws the ring; centerColor fills the inside and may be null or transparent.
     */
    private UiColor borderColor, centerColor;

    /**
     * A direction of 0, or any value outside 1 to 8, keeps the whole rectangle inside the area.
     */
    private int arcWidth, arcHeight, borderSize, direction;

    /**
     * direction stays 0 here, so all four corners stay inside the area.
     */
    public RoundRectBorderPainter(UiColor borderColor, UiColor centerColor, int arcWidth, int arcHeight, int borderSize)
    {
        this.borderColor = borderColor;
        this.centerColor = centerColor;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.borderSize = borderSize;
    }

    @Override
    public void paintContent(GraphicsWrapper gl, int width, int height)
    {
        gl.setAntiAlias(true);
        gl.setColor(borderColor);

        int w = width, h = height;
        int y = 0;
        int x = 0;

        // Each direction grows the rectangle by one arc size past the named sides, shifting its
        // start back where those sides are left or top. Example: direction 3 with width 100 and
        // arcWidth 10 gives x -10 and w 110, so the left corners lie left of the area.
        switch (direction)
        {
        case 1://RIGHT
            w = width + arcWidth;
            break;
        case 2://BOTTOM
            h = height + arcHeight;
            break;
        case 3://LEFT
            x = -arcWidth;
            w = width + arcWidth;
            break;
        case 4://TOP
            y = -arcHeight;
            h = height + arcHeight;
            break;
        case 5://RIGHT_BOTTOM
            w = width + arcWidth;
            h = height + arcHeight;
            break;
        case 6://LEFT_BOTTOM
            x = -arcWidth;
            w = width + arcWidth;
            h = height + arcHeight;
            break;
        case 7://LEFT_TOP
            x = -arcWidth;
            y = -arcHeight;
            w = width + arcWidth;
            h = height + arcHeight;
            break;
        case 8://RIGHT_TOP
            y = -arcHeight;
            h = height + arcHeight;
            w = width + arcWidth;
            break;
        }
        paintArea(gl, x, y, w, h);
    }

    protected void paintArea(GraphicsWrapper gl, int x, int y, int w, int h)
    {
        // When the centre is null or partly transparent, or the output is translucent, the centre
        // is filled first and the border is then drawn with drawRoundRect at borderSize.
        if (centerColor == null || centerColor.getAlpha() < 255 || gl.isTranslucent())
        {
            paintCenterInner(gl, x, y, w, h);
            gl.setColor(borderColor);
            gl.drawRoundRect(x, y, w, h, arcWidth, arcHeight, borderSize);
        }
        else
        {
            //draw fill
            gl.fillRoundRect(x, y, w, h, arcWidth, arcHeight);
            // Opaque case: the fill just drawn uses the border colour set by paintContent, and the
            // inset centre then covers all of it except a borderSize ring.
            paintCenterInset(gl, x, y, w, h);
        }
    }

    private void paintCenterInset(GraphicsWrapper gl, int x, int y, int w, int h)
    {
        // A null or fully transparent centre is not painted.
        if (centerColor == null || centerColor.getAlpha() < 1)
            return;
        gl.setColor(centerColor);
        // Inset by borderSize on each side, e.g. w 110 with borderSize 2 gives an inner width of
        // 106.
        gl.fillRoundRect(x + borderSize, y + borderSize, w - borderSize - borderSize, h - borderSize - borderSize, arcWidth, arcHeight);
    }

    private void paintCenterInner(GraphicsWrapper gl, int x, int y, int w, int h)
    {
        if (centerColor == null || centerColor.getAlpha() < 1)
            return;
        gl.setColor(centerColor);
        // Inset by one pixel on each side rather than by borderSize, e.g. w 110 gives 108.
        gl.fillRoundRect(x + 1, y + 1, w - 2, h - 2, arcWidth, arcHeight);
    }

    public UiColor getCenterColor()
    {
        return centerColor;
    }

    public void setCenterColor(UiColor centerColor)
    {
        this.centerColor = centerColor;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public RoundRectBorderPainter setDirection(int direction)
    {
        this.direction = direction;
        return this;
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

    public int getBorderSize()
    {
        return borderSize;
    }

    public int getDirection()
    {
        return direction;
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

    public void setBorderSize(int borderSize)
    {
        this.borderSize = borderSize;
    }
    @Override
    public String toString()
    {
        return "RoundRectBorderPainter(borderColor=" + this.getBorderColor() + ", centerColor=" + this.getCenterColor() + ", arcWidth=" + this.getArcWidth() + ", arcHeight=" + this.getArcHeight() + ", borderSize=" + this.getBorderSize() + ", direction=" + this.getDirection() + ")";
    }

}
