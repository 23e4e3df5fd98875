/*
 * A DecodablePart built from one value for both arguments that always reports empty.
 */
package unnamed;

class NamedValue extends DecodablePart {

    public NamedValue(String value) {
        super(value, value);
    }

    @Override
    boolean isEmpty() {
        return true;
    }

}
