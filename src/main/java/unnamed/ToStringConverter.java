/*
 * Converts any value to its toString() text; a null value throws NullPointerException.
 */
package unnamed;

final class ToStringConverter implements Converter<Object, String> {
    static final ToStringConverter INSTANCE = new ToStringConverter();

    @Override
    public String convert(Object value) {
        return value.toString();
    }
}
