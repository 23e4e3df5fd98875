/*
 * ImageButton variant that draws state images through a painter installed as the outline's border
 * style instead of a background drawable. The base class still picks the image for each state, and
 * showImage hands that image to the painter and repaints. setupLayout is emptied, so the base
 * layout setup is skipped.
 */
package unnamed;

public class PainterImageButton extends ImageButton {
   private ImageAwarePainter painter;
   private ImagePainter imagePainter;

   public PainterImageButton(UiBuilder ui, CachedImage normal, CachedImage disable, CachedImage pressed, CachedImage hoverd,
                             ImageAwarePainter painter) {
      super(ui, normal, disable, pressed, hoverd);
      if (painter != null) {
         setPainter(painter);
         this.view.getOutline().setBackgroundColor(0);
         // The base constructor does not call showImage, so the painter gets the normal image
         // here.
         painter.setImage(normal == null ? null : normal.getImage());
      }
   }

   private void setPainter(ImageAwarePainter painter) {
      this.painter = painter;
      // imagePainter is set only when the painter is also an ImagePainter.
      if (painter != null && painter instanceof ImagePainter) {
         this.imagePainter = (ImagePainter) painter;
      }
      this.view.getOutline().setBorderStyle(painter);
   }

   @Override
   protected void setupLayout() {

   }

   @Override
   protected void showImage(CachedImage img) {
      if (painter != null) {
         // With no painter, only a repaint happens.
         painter.setImage(img == null ? null : img.getImage());
      }
      view.repaint();
   }

   public void setImageRect(Rect imgRect) {
      // Requires an ImagePainter; otherwise imagePainter is null and this throws
      // NullPointerException. The same holds for setImageLayoutParams.
      imagePainter.setSourceRect(imgRect);
   }

   public void setImageLayoutParams(LayoutParams imgLayoutParams) {
      imagePainter.setLayoutParams(imgLayoutParams);
   }
}
