/*
 * Presents a Layout2 and its LayoutPanel as one ComponentView. The panel is the Swing container
 * that goes into the component tree, the Layout2 owns ids, tags, background, borders and bounds,
 * and its inner layout (getLayout) owns the children. Almost every method forwards to one of these
 * three. setLayout must have received a non-null Layout2 before any method that uses the layout
 * runs; only toString, setName and reLayout check for a null layout.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.util.List;

public class LayoutContainer extends ComponentView implements Layout{
    private Layout2 layout;
    private final LayoutPanel panel;
    /**
     * The panel is created non-opaque, so whatever lies behind it shows through wherever its own
     * painting leaves pixels untouched.
     */
    public LayoutContainer(){
    panel = createPanel();
    }
    private LayoutPanel createPanel(){
        LayoutPanel p = new LayoutPanel();
        p.setOpaque(false);
        return p;
    }
    public void setBackgroundColor(Color color){
        panel.setBackGroundColor(color);
    }
    @Override
    public void setBackgroundColor(int color){
        panel.setBackGroundColor(new Color(color,true));
    }

    public LayoutContainer(Layout2 layout){
        this();
        setLayout(layout);
    }
    /**
     * final because the constructor calls it. A null layout is ignored and the previous one stays
     * in place; otherwise the panel keeps the layout for painting and measuring, and the layout is
     * attached to the panel.
     */
    public final void setLayout(Layout2 layout){
        if (layout != null){
            this.layout = layout;
             panel.setLayout(layout);
             layout.attachTo(panel);             
        }
    }
    @Override
    public Size getPreferredSize(){
        return layout.getPreferredSizeInsets();
    }
    @Override
    public Size getExpectedSize(Size size,int widthHint, int heightHint,LayoutParams p){
        return layout.measure(size, widthHint, heightHint, p);
    }
    @Override
    public Container getContainer(){
        return panel;
    }
    @Override
    public ViewObject setViewId(int id) {
        layout.setId(id);
        return this;
    }
    @Override
    public int getViewId() {
        return layout.getId();
    }
    @Override
    public Object getTag() {
        return layout.getLayout().getTag();
    }
    @Override
    public void setTag(Object tag) {
        layout.getLayout().setTag(tag);
    }
    @Override
    public void setSizeGetter(SizeProvider sizeGetter) {
        layout.setSizeGetter(sizeGetter);
    }
    @Override
    public ViewObject findViewById(int id) {
        if (layout.getId() == id){
            return this;
        }else{
            return layout.getLayout().findViewById(id);
        }
    }
    @Override
    public List<ViewObject> getChildren() {
        return layout.getLayout().getChildren();
    }
    @Override
    public String toString() {
       return "LayoutContainer{" +( layout == null ? "" :  layout.getLayout())  + '}';
    }
    @Override
    public void setParent(ViewObject parent) {
        layout.getLayout().setParent(parent);
        super.setParent(parent);
    }
    @Override
    public boolean removeView(ViewObject view) {
        return layout.getLayout().removeView(view);
    }
    public Layout2 getLayout2(){
        return layout;
    }
    @Override
    public void setName(String name) {
        getContainer().setName(name);
        if (layout!= null){
            layout.setName(name);
        }
    }
    @Override
    public void reLayout() {
        if (layout!= null){
            layout.requestLayout();
        }
    }

    @Override
    public void setBackgroundColor(UiColor color) {
       layout.setColor(color);
    }

    @Override
    public void addView(ViewObject view, LayoutParams params) {
        layout.getLayout().addView(view,params);
    }

    @Override
    public void removeAllViews() {
        layout.getLayout().removeAllViews();
    }

    @Override
    public Layout getView() {
        return this;
    }

    @Override
    public Layout addTextView(TextViewHost textView) {
       return this;
    }

    @Override
    public void setBackgroundDrawable(CachedImage img) {
        layout.setBackImage(img);
    }

    @Override
    public CachedImage getBackgroundDrawable() {
        return layout.getBackImage();
    }

    @Override
    public void setImage(String img) {
        layout.setBackImageByPath(img);
    }

    @Override
    public void setMode(byte mode) {
       layout.setBackImageMode(mode);
    }

    @Override
    public void setLayoutListener(BoundsListener listener) {
        layout.setSizeListener(listener);
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        layout.setBounds(x,y,width,height);
    }


    @Override
    public void setBorder(UiColor color, int width) {
       layout.setBorder(color,width);
    }

    @Override
    public void setBorderStyle(BackgroundDrawer border) {
        layout.setBackGroundPainter(border);
    }

    @Override
    public Layout getLayoutRoot() {
        return this;
    }

    /**
     * beginLayout does nothing; endLayout asks the layout for a new pass through reLayout.
     */
    @Override
    public void beginLayout() {
    }

    @Override
    public void endLayout() {
        reLayout();
    }

    @Override
    public Layout getOutline() {
        return layout.getLayout();
    }

    @Override
    public void setHalfAlphaOnPress(boolean halfAlphaOnPress) {
       panel.setHalfAlphaOnPress(halfAlphaOnPress);
    }

    @Override
    public void setOpacity(float alpha) {
       if (panel.setAlpha(alpha)){
           panel.repaint();
       }
    }

    @Override
    public void setUseAlphaImage(boolean useAlphaImage) {
      panel.setUseAlphaImage(useAlphaImage);
    }
}
