/*
 * Draws an image, or a sub-rectangle of it, into the given area. Without layout parameters the
 * source is stretched over the whole area. With them, a size and a gravity pick the target
 * rectangle, and drawImage scales the source into it.
 */
package unnamed;

/**
 * 支持将图片缩放到指定区域
 */
public class ImagePainter implements ImageAwarePainter
{
	private Bitmap image;

	/**
	 * Null means the whole image is the source.
	 */
	private Rect sourceRect = null;

	private LayoutParams layoutParams = null;

	@Override
	public void setImage(Bitmap img)
	{
		this.image = img;
	}

	public void setSourceRect(Rect imgRect)
	{
		this.sourceRect = imgRect;
	}

	public void setLayoutParams(LayoutParams imgLayoutParams)
	{
		this.layoutParams = imgLayoutParams;
	}

	@Override
	public void paint(GraphicsWrapper gl, int width, int height)
	{
		if (image == null || width < 1 || height < 1)
			return;

		int sx1, sx2, sy2, sy1;
		if (sourceRect == null)
		{
			sx1 = sy1 = 0;
			sx2 = image.getWidth();
			sy2 = image.getHeight();
		}
		else
		{
			sx1 = sourceRect.left;
			sy1 = sourceRect.top;
			sx2 = sourceRect.right;
			sy2 = sourceRect.bottom;
		}
		int dx1, dx2, dy1, dy2;

		LayoutParams lp = layoutParams;
		if (lp == null)
		{
			dx1 = dy1 = 0;
			dx2 = width;
			dy2 = height;
		}
		else
		{
			// Other width values are used directly as pixels.
			int w = lp.width;
			int h = lp.height;
			// -1: fill the parent minus margins, -2: use the image size
			if (w == -1)
			{
				w = width - lp.leftMargin - lp.rightMargin;
			}
			else if (w == -2)
			{
				w = image.getWidth();
			}

			// Height accepts -2 for the image height and -1 for the area height minus margins, and
			// also -4, which sets it to the area's width; other values are pixels.
			switch (h)
			{
			case -2:
				h = image.getHeight();
				break;
			case -4:
				h = width;
				break;
			case -1:
				h = height - lp.topMargin - lp.bottomMargin;
				break;
			}

			// horizontal part of the gravity
			switch (lp.gravity & 7)
			{
			// 5 aligns the right edge to the right margin, 1 centres and then shifts by offsetX,
			// and other values start at the left margin. Example: width 100, w 40, gravity 1 and
			// offsetX 0 give dx1 30.
			case 5:
				dx1 = width - lp.rightMargin - w;
				break;
			case 1:
				dx1 = ((width - w) >> 1) + lp.offsetX;
				break;
			default:
				dx1 = lp.leftMargin;
			}

			// vertical part of the gravity
			switch (lp.gravity & 0x70)
			{
			// 80 aligns to the bottom margin, 16 centres plus offsetY, and other values start at
			// the top margin; margins are not applied when centring.
			case 80:
				dy1 = height - lp.bottomMargin - h;
				break;
			case 16:
				dy1 = ((height - h) >> 1) + lp.offsetY;
				break;
			default:
				dy1 = lp.topMargin;
			}
			dx2 = dx1 + w;
			dy2 = dy1 + h;
		}
		// Destination and source are given as corner pairs, so the source region is scaled to fill
		// dx1..dx2 by dy1..dy2.
		gl.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}

}
