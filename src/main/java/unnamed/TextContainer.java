package unnamed;

/**
 * A text host that also takes an icon, an icon gap, a painter and a wrap width.
 */
public interface TextContainer extends TextViewHost {
    void setIcon(IconWrapper iconWrapper);

    void setIconTextGap(int iconTextGap);

    void setBackgroundPainter(BackgroundDrawer drawer);

    /**
     * For a multi-line label, the width its lines wrap at.
     */
    void setBorderWidth(int width);

    void setHoverFeedback(boolean halfAlphaOnPress);
}
