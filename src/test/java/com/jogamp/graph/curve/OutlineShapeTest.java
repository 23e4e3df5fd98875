/*
 * Checks that two newly made outline shapes have no vertices and are equal under both equals and
 * compareTo.
 */
package com.jogamp.graph.curve;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OutlineShapeTest {

    @Test
    void newShapesHaveNoOutlinesAndCompareEqual() {
        OutlineShape a = new OutlineShape();
        OutlineShape b = new OutlineShape();
        assertEquals(0, a.getVertexCount());
        assertEquals(a, b);
        assertEquals(0, a.compareTo(b));
    }
}
