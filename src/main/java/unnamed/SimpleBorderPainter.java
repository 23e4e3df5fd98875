/*
 * Draws a rectangular frame of fixed thickness along the edges of the area, with the bottom edge
 * optional.
 */
package unnamed;

public class SimpleBorderPainter implements BackgroundDrawer
{
    private final UiColor color;

    private final int width;

    /**
     * Set true by the constructor; when false, the bottom edge is left out.
     */
    private boolean drawOpposite;

    public SimpleBorderPainter(UiColor color, int width)
    {
        this.color = color;
        this.width = width;
        this.drawOpposite = true;
    }

    @Override
    public void paint(GraphicsWrapper gl, int width, int height)
    {
        if (width <= 0 || height <= 0)
            return;
        gl.setColor(color);
        int size = this.width;
        // A thickness of 1 is drawn as lines: the top and bottom run to x width, and the sides run
        // from y 1 to height - 1.
        if (size == 1)
        {
            gl.drawLine(0, 0, width, 0);
            if (drawOpposite)
                gl.drawLine(0, height - 1, width, height - 1);
            gl.drawLine(0, 1, 0, height - 1);
            gl.drawLine(width - 1, 1, width - 1, height - 1);
        }
        else if (size > height || size > width)
        {
            // A frame thicker than the area in either direction becomes one solid fill.
            gl.fillRect(0, 0, width, height);
        }
        else
        {
            gl.fillRect(0, 0, width, size);//top
            if (drawOpposite)
                gl.fillRect(0, height - size, width, size);//bottom
            // The side bars start below the top bar and span the height minus both bars, e.g.
            // height 50 and size 4 give 42.
            gl.fillRect(0, size, size, height - size - size);//left
            gl.fillRect(width - size, size, size, height - size - size);

        }
    }
}
