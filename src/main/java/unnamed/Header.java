/*
 * Immutable name/value pair for one HTTP header; HeaderUtils lookups ignore the name's case.
 */
package unnamed;

public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }
}
