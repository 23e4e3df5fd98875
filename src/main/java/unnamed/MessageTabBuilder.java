/*
 * Fluent builder for MessageTab. Each setter stores one value and returns the builder, and build
 * copies the fields into a new tab. Fields that are never set keep Java defaults: null title and
 * zero count and catalog code.
 */
package unnamed;

public final class MessageTabBuilder {

    String title;
    int count;
    int catalogCode;
    /**
     * Has no setter here, so it stays false unless set directly from within the package.
     */
    boolean selected;

    public MessageTabBuilder title(String val) {
        title = val;
        return this;
    }

    public MessageTabBuilder count(int val) {
        count = val;
        return this;
    }

    public MessageTabBuilder catalogCode(int val) {
        catalogCode = val;
        return this;
    }

    public MessageTab build() {
        return new MessageTab(this);
    }
}
