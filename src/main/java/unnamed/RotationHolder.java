package unnamed;

/**
 * The current angle of the loading spinner in degrees, set by its animation thread and read when
 * it paints.
 */
public class RotationHolder {
    private volatile float rotation;

    public RotationHolder(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
