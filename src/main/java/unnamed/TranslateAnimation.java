package unnamed;

/**
 * Moves a view from (fromX, fromY) to (toX, toY), relative to where it stands.
 */
public class TranslateAnimation extends BaseAnimation {
    private final float fromX, toX, fromY, toY;

    public TranslateAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, TransformState t) {
        t.getMatrix().setTranslate(fromX + (toX - fromX) * interpolatedTime,
                fromY + (toY - fromY) * interpolatedTime);
    }
}
