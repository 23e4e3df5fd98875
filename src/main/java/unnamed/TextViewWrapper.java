/*
 * Layout container that forwards text, font, option and alignment settings to a TextViewHost, so
 * layout code can treat a text view like any other container. setImage passes its string on as the
 * text.
 */
package unnamed;

public class TextViewWrapper extends LayoutContainer {
    private final TextViewHost textView;

    public TextViewWrapper(Layout2 layout, TextViewHost textView) {
        super(layout);
        this.textView = textView;
    }

    @Override
    public void setImage(String str) {
        textView.setText(str);
    }

    @Override
    public void setOption(int option) {
        textView.setOption(option);
    }

    @Override
    public void setFont(FontWrapper font) {
        textView.setFont(font);
    }

    @Override
    public String getText() {
        return textView.getText();
    }

    @Override
    public void setHorizontalAlignment(int alignment) {
        textView.setHorizontalAlignment(alignment);
    }

    @Override
    public void setVerticalAlignment(int alignment) {
        textView.setVerticalAlignment(alignment);
    }
}
