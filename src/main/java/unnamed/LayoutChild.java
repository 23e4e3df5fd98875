/*
 * Holds one child of a layout as either a CustomView or an AWT Container, together with its layout
 * params and owning view object, and gives the layout one way to measure and place it. Each
 * constructor sets one view and leaves the other null. measure, layout and getView check
 * customView first, so the container is used only when no custom view was given.
 */
package unnamed;

import java.awt.Container;
import java.awt.Dimension;

public class LayoutChild {
    private final Container containerView;
    private final CustomView customView;
    private final LayoutParams layoutParams;
    private final ViewObject owner;
    public LayoutChild(ViewObject owner,CustomView customView,LayoutParams layoutParams){
        this.customView = customView;
        this.layoutParams = layoutParams;
        this.containerView = null;
        this.owner = owner;
    }
    public LayoutChild(ViewObject owner,Container containerView,LayoutParams layoutParams){
        this.containerView = containerView;
        this.layoutParams = layoutParams;
        this.customView = null;
        this.owner = owner;
    }
    /**
     * @return the layoutParams
     */
    public LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public boolean isCustom(){
        return customView != null;
    }
    /**
     * @return the customView
     */
    public CustomView getCustomView() {
        return customView;
    }

    public Container getContainer(){
        return containerView;
    }
    public Object getView(){
        return customView != null ? customView : containerView;
    }
    /**
     * A custom view measures itself, and a container that implements SizeCalculator computes its
     * size from the hints and params. Any other container reports its Swing preferred size and
     * ignores size, hints and lp.
     */
    public Dimension measure(Size size, int widthHint,int heightHint, LayoutParams lp){
       if (customView!= null){
          return customView.measure(size,widthHint, heightHint,lp);
       }else if (containerView instanceof SizeCalculator){
          return ((SizeCalculator)containerView).getExpectedSize(size,widthHint, heightHint,lp);
        }else{
          return containerView.getPreferredSize();
        }
    }
    public void layout(Layout2 layout, int left, int top, int width, int height){
        if (customView!= null){
            // Custom view bounds are offset by the layout's origin (getX, getY). Containers take
            // the raw offsets through the layout.
            customView.setBounds( layout.getX()+ left,
                layout.getY() + top,width,height);
        }else{
            layout.layoutContainer(containerView,left,top,width,height);
        }
    }
    public int getOwnerId(){
        // The owner's visibility (0 visible, 4 invisible, 8 gone); 0 when there is no owner.
        return owner instanceof ViewBase?((ViewBase)owner).state:0;
    }
}
