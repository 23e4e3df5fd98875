/*
 * Radio-style group of ListenerHost buttons. select adds a button, checking it only when nothing
 * is selected yet. onButtonSelected moves the selection to a new selectable button and unchecks
 * the old one. A set listener then receives 0 and the new button's index.
 */
package unnamed;

public class SelectionGroup {
   protected ListenerHost selected = null;
   private SizeChangeListener listener;

   public void select(ListenerHost button) {
      if (button != null) {
         // The group link is removed while setChecked runs and restored afterwards.
         button.setGroup(null);
         if (selected == null) {
            button.setChecked(true);
            selected = button;
         } else {
            button.setChecked(false);
         }
         button.setGroup(this);
      }
   }

   public void onButtonSelected(ListenerHost button) {
      // Ignores buttons that are not selectable and repeated selection of the current button.
      if (button.isSelectable() && button != selected) {
         if (selected != null) {
            selected.setChecked(false);
         }
         selected = button;
         if (listener != null) {
            listener.onSizeChanged(0, button.getIndex());
         }
      }
   }
}
