/*
 * Holds closed polygons as flat x,y float arrays and sums their areas; equality and hash compare
 * arrays element by element in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The closed paths of a shape; its area is the sum of theirs.
 */
public class Tessellation {
    private final List<float[]> parts = new ArrayList<>();

    public void clear() {
        parts.clear();
    }

    public void add(float[] segments) {
        // The array is stored as given, so later changes to it alter area, equality and hash.
        parts.add(segments);
    }

    public float getArea() {
        float sum = 0;
        for (float[] part : parts) {
            sum += area(part);
        }
        return sum;
    }

    /** Area of one closed path (shoelace formula). */
    static float area(float[] xy) {
        // A trailing odd value is ignored; an empty array gives 0. Example: square
        // (0,0),(2,0),(2,2),(0,2) gives terms 0,4,4,0, so twice is 8 and the area 4.
        final int n = xy.length / 2;
        float twice = 0;
        for (int k = 0; k < n; k++) {
            final int i = 2 * k, j = 2 * ((k + 1) % n);
            twice += xy[i] * xy[j + 1] - xy[j] * xy[i + 1];
        }
        return Math.abs(twice) / 2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tessellation) || parts.size() != ((Tessellation) o).parts.size()) {
            return false;
        }
        for (int i = 0; i < parts.size(); i++) {
            if (!Arrays.equals(parts.get(i), ((Tessellation) o).parts.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(parts.toArray());
    }
}
