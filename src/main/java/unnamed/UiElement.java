/*
 * A node in a UI tree with a type code, an attribute array and a child array; either array may be
 * null. writeTo writes all three and returns null on any failure. The lookup helpers scan the
 * attributes in order and use the first match for a key.
 */
package unnamed;

import android.support.annotation.Nullable;

public class UiElement extends DataObject<UiElement> {
    public static final UiElement PROTOTYPE = new UiElement();
    private short type = 0;
    private UiAttribute[] attrs;
    private UiElement[] childs;

    @Override
    public DataWriter writeTo(DataWriter dout) {
        try {
            dout.write("type", type);
            dout.write("attrs", attrs);
            dout.write("childs", childs);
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

    public UiAttribute[] getAttrs() {
        return attrs;
    }

    public void setAttrs(UiAttribute[] attrs) {
        this.attrs = attrs;
    }

    public UiElement[] getChilds() {
        return childs;
    }

    public void setChilds(UiElement[] childs) {
        this.childs = childs;
    }

    @Nullable
    public String getAttrValue(short key) {
        final UiAttribute attr = findAttr(key);
        return attr == null ? null : attr.getValue();
    }

    /**
     * A missing attribute counts as false.
     */
    public boolean isAttrTrue(short key) {
        String value = getAttrValue(key);
        return "true".equals(value);
    }

    /**
     * Unlike isAttrTrue, a missing attribute returns the default; any present value other than
     * "true" is false.
     */
    public boolean getBoolean(short key, boolean defaultValue) {
        String value = getAttrValue(key);
        if (value == null) {
            return defaultValue;
        }
        return "true".equals(value);
    }

    /**
     * Returns the default only when the attribute is absent; a present value is always parsed.
     */
    public int getInt(short key, int defaultValue) {
        String value = getAttrValue(key);
        if (value == null) {
            return defaultValue;
        }
        return NumberParser.parseInt(value);
    }

    public UiAttribute findAttr(short key) {
        final UiAttribute[] list = this.attrs;
        if (list != null) {
            final int size = list.length;
            for (int i = 0; i < size; i++) {
                final UiAttribute attr = list[i];
                if (key == attr.getType()) {
                    return attr;
                }
            }
        }
        return null;
    }
}
