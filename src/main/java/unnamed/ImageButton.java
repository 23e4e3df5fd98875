/*
 * Button that shows one of several images as its outline background, chosen from its enabled,
 * pressed and focused state. Each setter and each state change goes through onStateChanged, which
 * resolves the image and redraws only when it differs from the image last shown. Optionally the
 * view drops to half opacity while pressed.
 */
package unnamed;

public class ImageButton extends AbstractTouchHandler implements ViewRoot {
   private CachedImage normalImage;
   private CachedImage pressedImage;
   private CachedImage disabledImage;
   private CachedImage hoveredImage;
   private CachedImage disabledPressedImage;
   private boolean enabled = true;
   private CachedImage currentImage;
   private boolean halfAlphaOnPress = false;
   private float alpha = 1f;


   public ImageButton(
         UiBuilder ui, CachedImage normal, CachedImage disable, CachedImage pressed, CachedImage hoverd) {
      super(ui);
      this.normalImage = normal;
      this.pressedImage = pressed;
      this.disabledImage = disable;
      this.hoveredImage = hoverd;
      setupLayout();
   }


   /**
    * Called from the constructor. It puts the normal image in place as the outline background, and
    * subclasses may override it to skip this setup.
    */
   protected void setupLayout() {
      Layout layout = this.view.getOutline();
      layout.setMode((byte) 1);
      layout.setBackgroundColor(0);
      layout.setBackgroundDrawable(normalImage);
      view.setEnabled(false);
   }

   @Override
   public void setEnabled(boolean enable){
      // Only an actual change triggers a refresh.
      if (enabled != enable) {
         this.enabled = enable;
         onStateChanged();
      }
   }

   /**
    * Each image setter re-resolves at once, so a new image for the current state appears
    * immediately.
    */
   @Override
   public void setNormalImage(CachedImage normal) {
      this.normalImage = normal;
      onStateChanged();
   }

   @Override
   public void setDisabledImage(CachedImage disable) {
      this.disabledImage = disable;
      onStateChanged();
   }

   @Override
   public void setPressedImage(CachedImage pressed) {
      this.pressedImage = pressed;
      onStateChanged();
   }

   @Override
   public void setHoveredImage(CachedImage hoverd) {
      this.hoveredImage = hoverd;
      onStateChanged();
   }

   /**
    * Resolution order when enabled: pressedImage while pressed (alpha 0.5), then hoveredImage if
    * focused, then normalImage. For example, if the button is pressed and focused but pressedImage
    * is null, hoveredImage is used. When disabled, disabledImage is used, or disabledPressedImage
    * while pressed if it is set. Any null result falls back to normalImage.
    */
   @Override
   protected void onStateChanged() {
      CachedImage img = null;
      float newAlpha = 1f;
      if (enabled) {
         if (pressed) {
            img = pressedImage;
            newAlpha = 0.5f;
         }
         if (img == null && focused) {
            img = hoveredImage;
         }
      } else {
         img = disabledImage;
         if (pressed && disabledPressedImage != null) {
            img = disabledPressedImage;
         }
      }
      if (img == null) {
         img = normalImage;
      }
      applyImage(img);
      // alpha holds the last opacity applied, so setOpacity runs only on transitions. When
      // disabled, pressing leaves newAlpha at 1.
      if (halfAlphaOnPress && Float.compare(newAlpha, alpha) != 0) {
         alpha = newAlpha;
         view.setOpacity(newAlpha);
      }
   }

   /**
    * Compares by reference, so the same image object is never shown twice in a row.
    */
   private void applyImage(CachedImage img) {
      if (img != this.currentImage) {
         this.currentImage = img;
         showImage(img);
      }
   }

   @Override
   public void resetState() {
      focused = false;
      pressed = false;
      onStateChanged();
   }

   protected void showImage(CachedImage img) {
      view.getOutline().setBackgroundDrawable(img);
   }


   @Override
   public void setVisibility(int visibility) {
      view.setVisibility(visibility);
   }

   @Override
   protected void onAction() {
      // Clicks reach the listener only when one is set and the button is enabled.
      if (listener != null && enabled) {
         Log.debug("ImageButton", "点击 @" + view.getId());
         listener.onClick(view);
      }
   }

   @Override
   public void setDisabledPressedImage(CachedImage disablePressed) {
      this.disabledPressedImage = disablePressed;
      onStateChanged();
   }

   @Override
   public void setHalfAlphaOnPress(boolean halfAlphaOnPress) {
      this.halfAlphaOnPress = halfAlphaOnPress;
   }
}
