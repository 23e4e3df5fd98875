/*
 * Static helpers for float vectors held in arrays: shared constant vectors, tolerance comparisons
 * and distances.
 */
package com.jogamp.opengl.math;

import unnamed.FloatUtil;

public final class VectorUtil {

    public static final float[] ONE = { 1f, 1f, 1f};
    public static final float[] ZERO = { 0f, 0f, 0f};
    public static final float[] UNIT_Y = {0f, 1f, 0f};    // (0, +1,  0)
    public static final float[] NEG_UNIT_Y = {0f, -1f, 0f};    // (0, -1,  0)
    public static final float[] UNIT_Z = {0f, 0f, 1f};    // (0,  0, +1)
    public static final float[] NEG_UNIT_Z = {0f, 0f, -1f};    // (0,  0, -1)

    /**
     * Compares only the first two components starting at each offset; both must fall within
     * epsilon, and the second is skipped if the first fails.
     */
    public static boolean nearlyEquals2(final float[] v1, final int off1,
                                        final float[] v2, final int off2,
                                        final float epsilon) {
        return FloatUtil.nearlyEquals(v1[0 + off1], v2[0 + off2], epsilon) &&
               FloatUtil.nearlyEquals(v1[1 + off1], v2[1 + off2], epsilon);
    }

    /**
     * Same as nearlyEquals2 but also checks the third component; arrays need at least offset plus
     * three elements.
     */
    public static boolean nearlyEquals3(final float[] v1, final int off1,
                                        final float[] v2, final int off2,
                                        final float epsilon) {
        return FloatUtil.nearlyEquals(v1[0 + off1], v2[0 + off2], epsilon) &&
               FloatUtil.nearlyEquals(v1[1 + off1], v2[1 + off2], epsilon) &&
               FloatUtil.nearlyEquals(v1[2 + off1], v2[2 + off2], epsilon);
    }

    /**
     * Reads indices 0 to 2 only, with no offsets; for points (1,2,3) and (4,6,3) it returns 9+16+0
     * = 25.
     */
    public static float squaredDistance(final float[] p1, final float[] p2) {
        final float dx = p1[0] - p2[0];
        final float dy = p1[1] - p2[1];
        final float dz = p1[2] - p2[2];
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Square root of squaredDistance, so the points (1,2,3) and (4,6,3) are 5 apart.
     */
    public static float distance(final float[] p1, final float[] p2) {
        return FloatUtil.sqrt(squaredDistance(p1, p2));
    }
}
