/*
 * Declares binding of a view, access to a ReaderArg and a settable name.
 */
package unnamed;

public interface ContentHost {
    void bindView(ViewObject view);

    ReaderArg getArg();

    void setName(String optionName);

    String getName();
}
