/*
 * ElementProvider that forwards element lookups to a UiContext; UiContext.loadUi installs it as
 * the import reader for nested elements.
 */
package unnamed;

class UiResolver implements ElementProvider {

    final UiContext uiContext;

    UiResolver(UiContext uiContext) {
        this.uiContext = uiContext;
    }

    @Override
    public UiElement findElement(String path) {
        return uiContext.findElement(path);
    }
}
