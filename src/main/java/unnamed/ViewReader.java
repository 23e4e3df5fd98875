package unnamed;

/**
 * reads views and resources for UI elements.<br>
 */
public interface ViewReader {
    UiBuilder getUi();

    UiColor getColor(String value);

    int getDimension(String value);

    String getString(String value);

    ViewObject createView(UiElement element, ReaderArg arg);

    /**
     * get BackgroundDrawer from UiElement.
     */
    BackgroundDrawer getPaint(UiElement element);

    /**
     * Returns the element reader for a type code; BaseUiReader subclasses are such readers.
     */
    ElementReader2 getBehavior(short type);

    /**
     * get the BackgroundDrawer by name.
     */
    BackgroundDrawer getPaintByName(String value, ReaderArg arg);
}
