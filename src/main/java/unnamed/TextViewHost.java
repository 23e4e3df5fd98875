package unnamed;

/**
 * A view that shows text with a font, a size and a line limit.
 */
public interface TextViewHost extends ViewObject {
    void setText(String text);

    void setFont(FontWrapper font);

    String getText();

    void setTextSize(int textSize);

    void setMaxLines(int linesMax);

    void setInputType(int inputType);
}
