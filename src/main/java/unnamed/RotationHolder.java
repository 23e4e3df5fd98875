package unnamed;

/**
 * The current angle of the loading spinner, in degrees, shared by the task that turns it and the
 * painter that draws it.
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
