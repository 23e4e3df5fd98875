package unnamed;

/**
 * The transformation an animation computes for a frame.
 */
public class TransformState {
    private final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        return matrix;
    }

    public void clear() {
        matrix.reset();
    }
}
