package unnamed;

/**
 * A checkable view with text and icons for the unchecked, checked and disabled states.
 */
public interface ControlView extends ListenerHost, TextViewHost {
    boolean isEnabled();

    void setSizeChangeListener(SizeChangeListener listener);

    void setUncheckImage(IconWrapper iconWrapper);

    void setCheckImage(IconWrapper iconWrapper);

    void setDisableImage(IconWrapper iconWrapper);

    void setIconGap(int width);
}
