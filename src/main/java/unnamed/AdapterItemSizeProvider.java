/*
 * Adapts a SizeConverter and an item factory to the ItemAdapter interface. Every size and margin
 * query is passed straight to the converter, and getItem asks the factory for an item.
 */
package unnamed;

import android.support.annotation.NonNull;

public class AdapterItemSizeProvider<T extends Bindable> implements ItemAdapter<T> {
    private SizeConverter itemSizeGetter;
    private ItemHolderFactory<T> listAdapter;

    public AdapterItemSizeProvider(@NonNull SizeConverter itemSizeGetter) {
        this.itemSizeGetter = itemSizeGetter;
    }

    public void setListAdapter(ItemHolderFactory<T> listAdapter) {
        this.listAdapter = listAdapter;
    }

    @Override
    public int getItemWidth(int width, int height) {
        return itemSizeGetter.getItemWidth(width, height);
    }

    @Override
    public int getItemHeight(int width, int height) {
        return itemSizeGetter.getItemHeight(width, height);
    }

    @Override
    public int getMarginX(int width) {
        return itemSizeGetter.getMarginX(width);
    }

    @Override
    public int getMarginY(int height) {
        return itemSizeGetter.getMarginY(height);
    }

    @Override
    public T getItem() {
        // Returns null until setListAdapter has supplied a factory. After that, each call asks the
        // factory's create again.
        return listAdapter == null ? null :listAdapter.create();
    }

}
