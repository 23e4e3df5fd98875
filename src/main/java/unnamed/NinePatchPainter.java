/*
 * Draws an image as a nine-patch: the corners keep their size, the edges stretch in one direction
 * and the middle stretches in both. left, top, right and bottom are the pixel sizes of the fixed
 * borders in the image. On screen each border is scaled through the UI builder's font scaling when
 * one is given. Each piece is copied from its image region to the matching target region with
 * drawImage.
 */
package unnamed;

/**
 * 九宫格
 *
 * <p>
 * 将图片某部分拉伸后绘制，而其余部分还是保持原样。
 * </p>
 * <p>
 * 由于是基于图片的绘制，所以在绘制之前需要调用 setImage/setTop/... 来指定图片和拉伸的位置
 *
 */
public class NinePatchPainter implements ImageAwarePainter
{

	private Bitmap image;

	private int top, left, right, bottom;

	/**
	 * When false, the top-left, top-right and top edge pieces are not drawn, and the left and
	 * right edges start at the top.
	 */
	private boolean drawEdges = true;

    /**
     * Optional; when null, the border sizes are used unscaled.
     */
    private final UiBuilder uiContext;

    /**
     * Leaves the image and borders unset; they must be given through setImage and the setters
     * before anything is drawn.
     */
    public NinePatchPainter(UiBuilder ui)
    {
        this.uiContext = ui;
    }

	public NinePatchPainter(UiBuilder ui, Bitmap img, int left, int top, int right, int bottom)
	{
		this.image = img;
		this.top = top;
		this.left = left;
		this.right = right;
		this.bottom = bottom;
        this.uiContext = ui;
	}

	@Override
	public void paint(GraphicsWrapper g, int w, int h)
	{
		if (image == null || w < 1 || h < 1)
			return;

		// Source regions are measured from the image's far edges, e.g. a 30-pixel-wide image with
		// right 8 takes the right pieces from x 22 to 30.
		final int imgw = image.getWidth();
		final int imgh = image.getHeight();

		int w1 = left, h1 = top, w2 = right, h2 = bottom;
        // Source borders stay in image pixels while the target borders are scaled, e.g. a 10-pixel
        // left border spans 15 screen pixels if scaleFont maps 10 to 15.
        int pw1 = uiContext == null ? w1 : uiContext.scaleFont(w1);
        int ph1 = uiContext == null ? h1 : uiContext.scaleFont(h1);
        int pw2 = uiContext == null ? w2 : uiContext.scaleFont(w2);
        int ph2 = uiContext == null ? h2 : uiContext.scaleFont(h2);
        // x and y stay 0, so every piece is placed from the area's origin.
        int x = 0, y = 0;

        if (drawEdges)
        {
            //左上角
            g.drawImage(image, x, y, x + pw1, y + ph1, 0, 0, w1, h1, null);
            //右上角
            g.drawImage(image, x + w - pw2, y, w, y + ph1, imgw - w2, 0, imgw, h1, null);
        }
        //左下角
        g.drawImage(image, x, h - ph2, x + pw1, h, 0, imgh - h2, w1, imgh, null);
        //右下角
        g.drawImage(image, x + w - pw2, y + h - ph2, w, h, imgw - w2, imgh - h2, imgw, imgh, null);

        if (drawEdges)
        {
            //上边
            g.drawImage(image, x + pw1, y, x + w - pw2, y + ph1, w1, 0, imgw - w2, h1, null);
        }
        //左边
        int topH = drawEdges ? ph1 : 0;
        // With edges skipped, topH is 0, so the side pieces stretch from the very top of the area.
        g.drawImage(image, x, y + topH, x + pw1, y + h - ph2, 0, h1, w1, imgh - h2, null);
        //右边
        g.drawImage(image, x + w - pw2, y + topH, w, y + h - ph2, imgw - w2, h1, imgw, imgh - h2, null);
        //下边
        g.drawImage(image, x + pw1, y + h - ph2, x + w - pw2, y + h, w1, imgh - h2, imgw - w2, imgh, null);
        //中间
        g.drawImage(image, x + pw1, y + ph1, x + w - pw2, y + h - ph2, w1, h1, imgw - w2, imgh - h2, null);
	}

	@Override
	public void setImage(Bitmap img)
	{
		this.image = img;
	}

	public void setTop(int top)
	{
		this.top = top;
	}

	public void setLeft(int left)
	{
		this.left = left;
	}

	public void setRight(int right)
	{
		this.right = right;
	}

	public void setBottom(int bottom)
	{
		this.bottom = bottom;
	}

}
