/*
 * Holds a key event's source view, event id, timestamp, modifier mask and key code. Its only way
 * to read them back is toString, which prints them for logs and labels the source "souce".
 */
package unnamed;

public class KeyEventInfo {
    private ViewObject source;
    private int id;
    private long when;
    private int modifiers;
    private int keyCode;

    public KeyEventInfo(ViewObject souce, int id, long when, int modifiers, int keyCode) {
        this.source = souce;
        this.id = id;
        this.when = when;
        this.modifiers = modifiers;
        this.keyCode = keyCode;
    }

    @Override
    public String toString() {
        return "CKeyEvent{" +
                "souce=" + source +
                ", id=" + id +
                ", when=" + when +
                ", modifiers=" + modifiers +
                ", keyCode=" + keyCode +
                '}';
    }
}
