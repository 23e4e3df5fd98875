/*
 * Paints a rounded progress bar in three layers. An optional border color fills the whole area, an
 * empty-color track is inset by borderWidth, and a top-to-bottom gradient from startColor to
 * endColor is clipped to the filled fraction. Setters only store values, and paintContent reads
 * them on each paint.
 */
package unnamed;

import java.awt.Shape;

public class GradientProgressDrawable extends BasePainter {

    private UiColor startColor;
    private UiColor endColor;
    private UiColor borderColor;
    private UiColor emptyColor;
    private int arcWidth;
    private int arcHeight;
    private int borderWidth;
    private int progress;
    /**
     * Fixed scale with no setter, so progress 5000 fills half the track.
     */
    private int maxProgress = 10_000;

    @Override
    public void paintContent(GraphicsWrapper gl, int width, int height) {
        if (width <= 0 || height <= 0 || arcWidth < 0 || arcHeight < 0) {
            return;
        }
        gl.setAntiAlias(true);
        if (borderColor != null) {
            gl.setColor(borderColor);
            gl.fillRoundRect(0, 0, width, height, arcWidth, arcHeight);
        }

        // Without all three of these colors only the border layer is drawn.
        if (startColor == null || endColor == null || emptyColor == null) {
            return;
        }
        // The track is inset by borderWidth on each side. For example, width 200 with borderWidth
        // 2 gives actualW 196.
        int actualW = width - borderWidth * 2;
        int actualH = height - borderWidth * 2;
        gl.setColor(emptyColor);
        gl.fillRoundRect(0 + borderWidth, 0 + borderWidth, actualW, actualH, arcWidth, arcHeight);

        GradientPaintWrapper gradientPaint = new GradientPaintWrapper(width / 2, 0.0F, startColor, width / 2, height, endColor);
        gl.setPaintSource(gradientPaint);

        // Multiplying before dividing keeps integer precision: 196 * 2500 / 10000 = 49. A progress
        // above maxProgress only widens the clip, and the shape stays actualW wide, so the bar
        // shows full.
        int progressW = actualW * progress / maxProgress;
        // The clip is saved and restored so later painting on the canvas is not limited to the
        // progress strip.
        Shape oldClip = gl.canvas.getClip();
        gl.canvas.clipRect(0 + borderWidth, 0 + borderWidth, progressW, actualH);
        // Filling the whole rounded track under the clip keeps the left corners rounded and cuts
        // the right edge straight at progressW.
        gl.fillRoundRect(0 + borderWidth, 0 + borderWidth, actualW, actualH, arcWidth, arcHeight);
        gl.canvas.setClip(oldClip);
    }

    public void setStartColor(UiColor startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(UiColor endColor) {
        this.endColor = endColor;
    }

    public void setBorderColor(UiColor borderColor) {
        this.borderColor = borderColor;
    }

    public void setEmptyColor(UiColor emptyColor) {
        this.emptyColor = emptyColor;
    }

    public void setArcWidth(int arcWidth) {
        this.arcWidth = arcWidth;
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
