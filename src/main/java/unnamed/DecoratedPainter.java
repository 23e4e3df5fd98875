/*
 * Marker type with no members beyond the drawer contract it extends.
 */
package unnamed;

public interface DecoratedPainter extends BackgroundDrawer
{



}
