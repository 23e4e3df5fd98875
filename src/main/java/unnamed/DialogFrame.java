package unnamed;

/**
 * The layer dialog layouts are shown on.
 */
public interface DialogFrame {
    void setVisible(boolean visible);

    void attachLayout(Layout dialogLayout);

    void detachLayout(Layout dialogLayout);
}
