package unnamed;

/**
 * A view that shows text with a font, a size and a line limit.
 */
public interface TextViewHost extends ViewObject {
    void setText(String text);

    String getText();

    void setFont(FontWrapper font);

    void setHorizontalAlignment(int alignment);

    void setVerticalAlignment(int alignment);

    /**
     * Text option bits of FontStyleParser.parseOptions (1 strike, 2 underline).
     */
    void setOption(int option);

    /**
     * 0 means no limit.
     */
    void setMaxLines(int linesMax);
}
