/*
 * Holds a shape as an ordered list of Outline objects and builds one shared Tessellation from
 * their segments on demand. getTessellation refills that tessellation from every outline, in list
 * order, whenever the flush bit in flags is clear, and updateTessellation clears the bit before
 * refilling. Ordering through compareTo and compareArea looks only at tessellation area. equals
 * also checks the vertices state, the outline count and each outline in turn.
 */
package com.jogamp.graph.curve;

import java.util.ArrayList;
import java.util.Comparator;

import unnamed.AreaComparator;
import unnamed.Outline;
import unnamed.FloatUtil;
import unnamed.Tessellation;

/** The OutlineShape defines a path of outlines, using {@link Outline}'s.
 */
public class OutlineShape implements Comparable {
  /** A list of {@link Outline}'s. */
  ArrayList<Outline> vertices = new ArrayList<Outline>();

  private Tessellation tessellation = new Tessellation();
  private OutlineShape$VerticesState verticesState;
  private int flags;

  private static final int FLUSH_TESSELLATION_MASK = 1 << 0;

  private static Comparator<Outline> AREA_COMPARATOR = new AreaComparator();

  public final int getVertexCount() { return vertices.size(); }

  public final Outline getVertex(int idx) { return vertices.get(idx); }

  public final OutlineShape$VerticesState getVerticesState() { return verticesState; }

  /** Comparison function, based only on {@link #getTessellation()} {@link Tessellation#getArea() area}. */
  public final int compareArea(OutlineShape other) {
    final float a1 = getTessellation().getArea();
    final float a2 = other.getTessellation().getArea();
    // Areas that FloatUtil.nearlyEquals accepts within 1.1920929e-07 count as equal and give 0;
    // otherwise areas 3 and 5 give -1, and 5 and 3 give 1.
    if( FloatUtil.nearlyEquals(a1,a2,1.1920929e-07F) ) {
      return 0;
    }
    return ( a1 < a2 ) ? -1 : 1;
  }

  private void updateTessellation() {
    // Clears the flush bit first, then drops the old content so segments of removed outlines do
    // not linger.
    flags &= ~FLUSH_TESSELLATION_MASK;
    tessellation.clear();
    for(int i=0; i<vertices.size(); i++) {
      tessellation.add( vertices.get(i).getSegments() );
    }
  }

  /**
   * Returns the tessellation of all outlines, rebuilding it while the flag bit is clear.
   */
  public final Tessellation getTessellation() {
    // The bit is tested on every call, so each getTessellation whose bit is clear pays for a full
    // rebuild over all outlines.
    if( 0 == ( flags & FLUSH_TESSELLATION_MASK ) ) {
      updateTessellation();
    }
    return tessellation;
  }

  @Override
  public boolean equals(Object o) {
      if (o == this) {
          return true;
      }
      if ( null == o || !(o instanceof OutlineShape)) {
          return false;
      }
      final OutlineShape os2 = (OutlineShape) o;
      // Cheap checks on state and count run first, before the tessellation and per-outline
      // comparisons, which may rebuild tessellations.
      if( getVerticesState() != os2.getVerticesState() ) {
        return false;
      }
      if( getVertexCount() != os2.getVertexCount() ) {
        return false;
      }
      if ( !getTessellation().equals(os2.getTessellation()) ) {
          return false;
      }
      // Walks from last to first; index i must match on both sides, so the same outlines in a
      // different order are unequal.
      for(int i=getVertexCount()-1; i>=0; i--) {
        if ( !getVertex(i).equals(os2.getVertex(i)) ) {
          return false;
        }
      }
      return true;
  }

  @Override
  public final int hashCode() {
      // Always throws InternalError, so an OutlineShape can't be used as a key in hash-based
      // collections or sets.
      throw new InternalError("hashCode not designed");
  }

  @Override
  public String toString() {
      // Calls Object's identity hash through super because this class's own hashCode always
      // throws.
      return getClass().getName() + "@" + Integer.toHexString(super.hashCode());
  }

  @Override
  public int compareTo(Object other) {
    // Casts without a check, so passing anything other than an OutlineShape throws
    // ClassCastException.
    return compareArea((OutlineShape)other);
  }
}
