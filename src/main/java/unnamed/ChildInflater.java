/*
 * Turns each child description of a UI element into a view through the reader and adds it to the
 * layout with the view's own layout params; a description that yields a null view is skipped.
 */
package unnamed;

public class ChildInflater {
    public static void inflateChildren(Layout layout,ViewReader viewReader,UiElement uiElement,ReaderArg readerArg){
        final UiElement[] childs = uiElement.getChilds();
        // Nothing is added when the element has no children or there is no layout.
        if (childs == null || layout == null) return;
        ViewObject view;
        int count = childs.length;
        if (viewReader.getUi().isTraceEnabled() && layout instanceof BoxContainer){
           // children are added in reverse order here
           for (int i = count-1;i >=0 ; i--){
               view = viewReader.createView(childs[i],readerArg);
               if (view != null){
                   layout.addView(view,view.getLayoutParams());
               }
           }
        }else{
           for (int i = 0;i<count ; i++){
               view = viewReader.createView(childs[i],readerArg);
               if (view != null){
                   layout.addView(view,view.getLayoutParams());
               }
           } 
        }
       
    }
}
