/*
 * Fills an ellipse in one colour, optionally with a radial-gradient shadow drawn before it. The
 * shadow paint is cached and rebuilt only when a setter clears it or the drawing size differs from
 * the last call. Repeated paints at one size therefore reuse it.
 */
package unnamed;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Getter
@ToString
public class CirclePainter extends BasePainter
implements DecoratedPainter
{

	/**
	 * Gradient stops at half and full radius, paired with the two colours built in paintContent.
	 */
	private static final float gradientStops[] = { 0.5f, 1.0f };

	/**
	 * shadowEndColor starts as UiColor.NO; the other two start null unless the constructor sets
	 * color.
	 */
	private UiColor color, shadowColor, shadowEndColor = UiColor.NO;

	private int shadowSize;

	// cached shadow gradient, rebuilt when the size or the shadow settings change
	private RadialPaintProvider paint;

	private int lastW = 0, lastH = 0;

	public CirclePainter(UiColor color)
	{
		this.color = color;
	}

	public void setColor(UiColor color)
	{
		this.color = color;
		paint = null;
	}

	public void setShadowColor(UiColor shadowColor)
	{
		this.shadowColor = shadowColor;
		paint = null;
	}

	public void setShadowEndColor(UiColor shadowEndColor)
	{
		this.shadowEndColor = shadowEndColor;
		paint = null;
	}

	public void setShadowSize(int shadowSize)
	{
		this.shadowSize = shadowSize;
		paint = null;
	}

	@Override
	public void paintContent(GraphicsWrapper gl, int width, int height)
	{
		gl.setAntiAlias(true);
		if (shadowSize > 0)
		{
			// A size change drops the cached gradient because its centre and radius depend on
			// width and height.
			if (lastW != width || lastH != height)
			{
				lastH = height;
				lastW = width;
				paint = null;
			}
			if (paint == null)
			{
				// Without a shadow colour, the shadow starts in the body colour.
				UiColor startColor = shadowColor == null ? color : shadowColor;
				UiColor colors[] = { startColor, this.shadowEndColor };
				// Example: a 40x30 area gives radius 15 and centre (20, 15 + shadowSize), so the
				// gradient is shifted down by the shadow size.
				float radius = Math.min(width, height) / 2f;
				paint = new RadialPaintProvider(width / 2f,
						height / 2f + shadowSize,
						radius, gradientStops, colors);
			}
			gl.setPaintSource(paint);

			// Only the arc from 200 through 340 degrees is filled, on an ellipse shifted down by
			// shadowSize.
			gl.fillArc(0, shadowSize, width, height, 200, 140);
			// The paint source is cleared so the body fill below uses the plain colour.
			gl.setPaintSource((PaintProvider) null);
		}
		gl.setColor(color);
		gl.fillArc(0, 0, width, height, 0, 360);


	}


}
