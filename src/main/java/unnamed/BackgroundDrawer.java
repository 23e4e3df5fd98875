/*
 * Paints a background into a graphics wrapper at a given width and height.
 */
package unnamed;

public interface BackgroundDrawer {
    void paint(GraphicsWrapper graphicsWrapper, int width, int height);
}
