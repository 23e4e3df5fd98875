/*
 * Vertex state of an outline shape: undefined or quadratic NURBS.
 */
package com.jogamp.graph.curve;

public enum OutlineShape$VerticesState {
    UNDEFINED, QUADRATIC_NURBS
}
