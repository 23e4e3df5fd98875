/*
 * Decodes an element tree depth-first from a stream. Each node is a short type, an int attribute
 * count, one short type and one int string index per attribute, then an int child count and the
 * children in order. A count of zero or less leaves that array null.
 */
package unnamed;

import java.io.EOFException;

public class UiElementDecoder {
    /**
     * reads an element tree; attribute values are indexes into the string map.
     */
    public static UiElement decode(UiElement t, DataStream din, String[] map) throws EOFException {
        t.setType(din.readShort());
        final int attrSize = din.readInt();
        if (attrSize > 0) {
            final UiAttribute[] attrs = new UiAttribute[attrSize];
            for (int i = 0; i < attrSize; i++) {
                final UiAttribute attr = new UiAttribute();
                attr.setType(din.readShort());
                final int index = din.readInt();
                // An out-of-range index is logged and the attribute keeps its default value but is
                // still added.
                if (index >= 0 && index < map.length) {
                    attr.setValue(map[index]);
                } else {
                    Log.error("IntUiElementTool", "index out of range " + index + " " + map.length);
                }
                attrs[i] = attr;
            }
            t.setAttrs(attrs);
        }
        final int elementSize = din.readInt();
        if (elementSize > 0) {
            final UiElement[] childs = new UiElement[elementSize];
            for (int i = 0; i < elementSize; i++) {
                childs[i] = decode(new UiElement(), din, map);
            }
            t.setChilds(childs);
        }
        return t;
    }
}
