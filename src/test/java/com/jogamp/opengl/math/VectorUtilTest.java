/*
 * Checks VectorUtil's distance functions and its epsilon comparisons of two- and three-component
 * vectors read at array offsets.
 */
package com.jogamp.opengl.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VectorUtilTest {

    @Test
    void distances() {
        float[] p = {1f, 2f, 2f};
        // From the origin to (1, 2, 2) the squared distance is 1 + 4 + 4 = 9, and its root is 3.
        assertEquals(9f, VectorUtil.squaredDistance(VectorUtil.ZERO, p));
        assertEquals(3f, VectorUtil.distance(VectorUtil.ZERO, p));
    }

    @Test
    void nearlyEqualsWithinEpsilonAtOffsets() {
        float[] a = {9f, 1f, 2f, 3f};
        float[] b = {1.0005f, 2f, 3f};
        // Read from index 1, a is (1, 2, 3), whose x differs from b's by 0.0005: within 0.001 but
        // not within 0.0001.
        assertTrue(VectorUtil.nearlyEquals3(a, 1, b, 0, 0.001f));
        assertFalse(VectorUtil.nearlyEquals3(a, 1, b, 0, 0.0001f));
        // (2, 3) against (2, 3.1) differs by 0.1, which is within 0.2; the next line's 9 against
        // 1.0005 is not.
        assertTrue(VectorUtil.nearlyEquals2(a, 2, new float[] {0f, 2f, 3.1f}, 1, 0.2f));
        assertFalse(VectorUtil.nearlyEquals2(a, 0, b, 0, 0.2f));
    }
}
