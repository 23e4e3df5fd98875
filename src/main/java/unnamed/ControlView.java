package unnamed;

/**
 * A checkable view with text and icons for the normal, hover and pressed states.
 */
public interface ControlView extends ListenerHost, TextViewHost {
    boolean isEnabled();

    void setSizeChangeListener(SizeChangeListener listener);

    void setIcon(IconWrapper iconWrapper);

    void setHoverIcon(IconWrapper iconWrapper);

    void setPressedIcon(IconWrapper iconWrapper);

    void setIconGap(int width);
}
