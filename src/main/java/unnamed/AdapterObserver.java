/*
 * Forwards each adapter data change to the owning vertical list, which refreshes its layout.
 */
package unnamed;

class AdapterObserver extends DataObserver {

    final VerticalListView owner;

    AdapterObserver(VerticalListView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.refresh();
    }
}
