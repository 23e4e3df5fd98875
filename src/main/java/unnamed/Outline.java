package unnamed;

import java.util.Arrays;

/**
 * One closed path, its points as x0, y0, x1, y1, ...
 */
public class Outline {
    private final float[] segments;

    public Outline(float... segments) {
        this.segments = segments;
    }

    public float[] getSegments() {
        return segments;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Outline && Arrays.equals(segments, ((Outline) o).segments);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(segments);
    }
}
