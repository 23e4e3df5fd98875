package unnamed;

import java.awt.Container;

/**
 * A layout helper without a component of its own: it places its children inside the container
 * it is given, offset by its own bounds.
 */
public interface CustomView {
    int getX();

    int getY();

    Container getContainer();

    void setContainer(Container container);

    void setBounds(int x, int y, int width, int height);

    Size measure(Size size);

    Size measure(Size size, int parentWidth, int parentHeight, LayoutParams lp);

    boolean isCustom();

    Layout2 getLayoutView();

    Container getComponent();

    LayoutContainer getPanel();

    Object getObject();

    void setParentLayout(CustomView parent);
}
