package unnamed;

/**
 * A top-level window that holds views. getViewX and getViewY give positions in this window's
 * coordinates.
 */
public interface WindowFrame extends ViewGroupObject {

    void setTitle(String title);

    void setIcon(Bitmap bitmap);

    void setDisplayMode(int i);

    void setResizable(boolean resizable);

    void pack();

    void setCloseOperation(int closeType);

    int getLayer();

    int getOrder();

    void addWindowListener(WindowListenerAdapter listenerAdapter);

    Object getNativeWindow();

    int getViewX(ViewObject view);

    int getViewY(ViewObject view);

    void setUndecorated(boolean decorated);

    void repaint();

    void setSize(int width, int height);

    void setWindowVisible(boolean visible);
}
