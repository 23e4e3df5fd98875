/*
 * A top-level window holding one content view. It covers title and icon, resizing, close
 * behaviour, decoration, full-screen and stacking options, position and bounds, visibility,
 * disposal, and layout bracketing. It also gives the x and y of a contained view, which
 * ComboBoxView compares against getHeight to place its popup.
 */
package unnamed;

public interface WindowFrame extends ViewGroupObject {

    void setTitle(String title);

    void setIcon(Bitmap bitmap);

    void setResizable(boolean resizable);

    void setCloseOperation(int closeType);

    void addWindowListener(WindowListenerAdapter listenerAdapter);

    Object getNativeWindow();

    int getViewX(ViewObject view);

    int getViewY(ViewObject view);

    void setUndecorated(boolean decorated);

    void dispose();

    void setExtendedState(int extendedState);

    void setFullScreen(boolean fullScreen);

    /**
     * Screen position of the content's left edge.
     */
    int getLeft();

    int getTop();

    void setAlwaysOnTop(boolean alwaysOnTop);

    void setUtilityWindow();

    void setFocusable(boolean focusable);

    void setLocation(int x, int y);

    void setBounds(int x, int y, int width, int height);

    void setVisible(boolean visible);

    void beginLayout();

    void endLayout();
}
