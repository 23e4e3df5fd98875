/*
 * Resizes images and image sizes. The instance method keeps a single cached scaled image keyed by
 * the last source, width and height. The static helpers resize an ImageSize in place, keep its
 * aspect ratio, truncate to int and return the same object.
 */
package unnamed;

public class ImageScaler {
   private ImageWrapper cachedImage = null;
   private CachedImage cachedSource = null;
   private int cachedWidth = -1;
   private int cachedHeight = -1;

   /**
    * A hit needs the same source object and identical dimensions. Any other request replaces the
    * single cached entry, and a null src on a miss throws NullPointerException.
    */
   public ImageWrapper getCachedImage(CachedImage src, int width, int height) {
      if (cachedSource == src && cachedWidth == width && cachedHeight == height) {
         return cachedImage;
      }
      cachedSource = src;
      cachedWidth = width;
      cachedHeight = height;
      cachedImage = src.getScaled(width, height);
      return cachedImage;
   }

   public static ImageSize fitInside(int w, int h, ImageSize imgWH) {
      return fitWithin(w, h, imgWH);
   }

   /**
    * Like fitInside, this delegates to fitWithin, which changes imgWH in place.
    */
   public static ImageSize fitInsideCopy(int w, int h, ImageSize imgWH) {
      return fitWithin(w, h, imgWH);
   }

   /**
    * Only shrinks, width first and then height. For example, 400×300 into 200×200 gives a ratio of
    * 0.5, which yields 200×150, and the height then fits. Compound assignment truncates the scaled
    * value to int.
    */
   @SuppressWarnings("SuspiciousNameCombination") public static ImageSize shrinkToFit(
         final int w, final int h, ImageSize imgWH) {
      if (imgWH.width > w) {//如果宽度大了
         double scaleRatio = w / (double) imgWH.width;
         imgWH.height *= scaleRatio;
         imgWH.width = w;
      }
      if (imgWH.height > h) {//如果高度大了
         double scaleRatio = h / (double) imgWH.height;
         imgWH.width *= scaleRatio;
         imgWH.height = h;
      }
      return imgWH;
   }

   /**
    * 缩放图片到最合适大小，不会超出给定范围
    *
    * @param w     给定范围宽度
    * @param h     给定范围高度
    * @param imgWH 原大小，返回新大小
    * @return 新大小
    */
   public static ImageSize fitWithin(final int w, final int h, ImageSize imgWH) {
      // When both dimensions are strictly smaller, the size grows by the smaller ratio. For
      // example, 100×50 into 400×300 gives hRatio 6 and wRatio 4, so 400×200. If one side already
      // equals the bound and the other is smaller, neither branch changes the size.
      if (imgWH.height < h && imgWH.width < w) {//如果图片高度和宽度都小于给定范围
         double hRatio = h / (double) imgWH.height;
         double wRatio = w / (double) imgWH.width;
         double ratio = Math.min(hRatio, wRatio);
         imgWH = scale(imgWH, ratio);
      } else {
         if (imgWH.width > w) {//如果宽度大了
            double scaleRatio = w / (double) imgWH.width;
            imgWH = scale(imgWH, scaleRatio);
         }
         if (imgWH.height > h) {//如果高度大了
            double scaleRatio = h / (double) imgWH.height;
            imgWH = scale(imgWH, scaleRatio);
         }
      }
      return imgWH;
   }


   /**
    * 填充整个区域，最小不能低于 w, h
    */
   public static ImageSize fillArea(final int w, final int h, ImageSize imgWH) {
      // When both dimensions exceed the box, the size shrinks by the larger ratio so both stay at
      // or above it. For example, 800×400 into 200×200 gives hRatio 0.5 and wRatio 0.25, so
      // 400×200. Otherwise each short side is grown in turn.
      if (imgWH.height > h && imgWH.width > w) {//如果高度和宽度都大于给定范围
         double hRatio = h / (double) imgWH.height;
         double wRatio = w / (double) imgWH.width;
         double ratio = Math.max(hRatio, wRatio);
         imgWH = scale(imgWH, ratio);
      } else {
         if (imgWH.width < w) {//如果宽度小了
            double scaleRatio = w / (double) imgWH.width;
            imgWH = scale(imgWH, scaleRatio);
         }
         if (imgWH.height < h) {//如果高度小了
            double scaleRatio = h / (double) imgWH.height;
            imgWH = scale(imgWH, scaleRatio);
         }
      }
      return imgWH;
   }

   /**
    * Multiplies both fields, truncates toward zero and mutates the argument.
    */
   public static ImageSize scale(ImageSize imageWH, double scaleRatio) {
      imageWH.width = (int) (imageWH.width * scaleRatio);
      imageWH.height = (int) (imageWH.height * scaleRatio);
      return imageWH;
   }
}
