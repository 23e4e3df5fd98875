/*
 * Holds a view's translation and scale; reset brings it back to no shift and unit scale.
 */
package unnamed;

/**
 * The translation and scale an animation gives a view at one moment.
 */
public class Matrix {
    private float translateX, translateY;
    /**
     * Scale starts at 1, so a new matrix leaves sizes unchanged.
     */
    private float scaleX = 1, scaleY = 1;

    public void reset() {
        translateX = translateY = 0;
        scaleX = scaleY = 1;
    }

    public void setTranslate(float x, float y) {
        translateX = x;
        translateY = y;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }
}
