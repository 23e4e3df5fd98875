package unnamed;

/**
 * Filters text typed or pasted into a text field.
 */
public interface EditFilter {
    /**
     * @return the text to insert instead, or null to insert nothing
     */
    String filter(String text);
}
