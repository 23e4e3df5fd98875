package unnamed;

/**
 * Binds a label under the name given by its textBind attribute.
 */
public class TextViewHolder implements ValueBinder {
    private final TextContainer label;

    public TextViewHolder(TextContainer label) {
        this.label = label;
    }

    public TextContainer getView() {
        return label;
    }
}
