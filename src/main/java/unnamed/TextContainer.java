package unnamed;

/**
 * A text host that also takes an arrow icon, line spacing and a length limit.
 */
public interface TextContainer extends TextViewHost {
    void setArrowIcon(IconWrapper iconWrapper);

    void setLineSpacing(int lineSpacing);

    void setBackground(BackgroundDrawer drawer);

    void setMaxLength(int len);

    void setSingleLine(boolean singleLine);
}
