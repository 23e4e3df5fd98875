/*
 * Base for components shown as dialogs. getView calls the subclass's createView only once, on
 * first use, and caches the resulting view. show passes this component and an option bit mask to
 * the UI context's showDialog; onShow and onHide do nothing unless overridden.
 */
package unnamed;

public abstract class BaseComponent implements Component2 {

   private ViewObject view = null;
   protected final UiContext2 uiContext;

   public BaseComponent(UiContext2 uiContext) {
      this.uiContext = uiContext;
   }


   @Override
   public ViewObject getView() {
      if (view == null) {
         view = createView().getView();
      }
      return view;
   }
   public final void show(LayoutParams layoutParams, boolean canTouchOther) {
      // Bit 1 is always set and bit 2 is added when canTouchOther is true, so the mask is either 1
      // or 3.
      int option = 1;
      if (canTouchOther) {
         option |= 2;
      }
      uiContext.showDialog(this, layoutParams, option);
   }

   public UiContext2 getUiContext() {
      return uiContext;
   }

   protected abstract Layout createView();

   @Override
   public void onShow() {

   }

   @Override
   public void onHide() {

   }

   @Override
   public Component2 asComponent() {
      return this;
   }
}
