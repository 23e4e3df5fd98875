/*
 * A serialisable pair of a short type code and a string value, the unit that readers and UiElement
 * lookups work on. writeTo writes type then value and returns null instead of throwing if writing
 * fails.
 */
package unnamed;

public class UiAttribute extends DataObject<UiAttribute> {
    public static final UiAttribute PROTOTYPE = new UiAttribute();
    private short type = 0;
    private String value = "";

    @Override
    public DataWriter writeTo(DataWriter dout) {
        try {
            dout.write("type", type);
            dout.write("value", value);
            return dout;
        } catch (Throwable e) {
            return null;
        }
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
