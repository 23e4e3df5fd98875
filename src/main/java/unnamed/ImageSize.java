/*
 * Mutable width and height pair. The ImageScaler helpers change its fields in place.
 */
package unnamed;

public class ImageSize {
   public int width;
   public int height;

   public ImageSize(int w, int h) {
      this.width = w;
      this.height = h;
   }

}
