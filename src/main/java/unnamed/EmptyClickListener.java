/*
 * A ClickListener that does nothing, which ScrollPane installs by default in initListeners.
 */
package unnamed;

class EmptyClickListener implements ClickListener {
    final ScrollPane owner;

    EmptyClickListener(ScrollPane owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(ViewObject v) {

    }
}
