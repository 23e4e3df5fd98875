/*
 * Binds one item view per data entry and places the views in rows, left to right, starting a new
 * row when the next view would pass the width. Data and factory changes only request a layout;
 * onLayout creates any missing views, binds and places them, and stores the height that measure
 * reports.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout of item views made by the factory: items go left to right and wrap to a new line
 * when the next one does not fit. Item views are reused by index.
 */
public class FlowLayoutHelper<V extends Bindable<D>, D> extends Layout2 {
    private ItemAdapter<V> factory;
    private final List<D> dataList = new ArrayList<>();
    private final List<V> itemViews = new ArrayList<>();
    /**
     * Written only by onLayout, so measure reports the height of the last layout, not of data set
     * since.
     */
    private int contentHeight = 0;

    public FlowLayoutHelper(ItemAdapter<V> factory) {
        this.factory = factory;
    }

    public void setDatas(List<? extends D> datas) {
        dataList.clear();
        if (datas != null) {
            dataList.addAll(datas);
        }
        requestLayout();
    }

    public int getDataCount() {
        return dataList.size();
    }

    public void setFactory(ItemAdapter<V> factory) {
        // The old factory's views are removed as children, so the next layout creates fresh ones
        // from the new factory.
        for (int i = itemViews.size() - 1; i >= 0; i--) {
            ViewHandle view = itemViews.get(i).getItemView();
            removeChild(view.isAttached() ? view.getContext() : view.getContainer());
        }
        itemViews.clear();
        this.factory = factory;
        requestLayout();
    }

    public ItemAdapter<V> getFactory() {
        return factory;
    }

    public void refresh() {
        requestLayout();
    }

    /**
     * The item views that show data, in data order, with the given parent.
     */
    public void addAttachedViews(List<ViewObject> subViews, ViewObject parent) {
        // Stops at the smaller count, leaving out reused views that currently show no data.
        for (int i = 0; i < dataList.size() && i < itemViews.size(); i++) {
            ViewObject v = itemViews.get(i).getItemView();
            v.setParent(parent);
            subViews.add(v);
        }
    }

    @Override
    protected void onLayout() {
        if (factory == null) {
            return;
        }
        int xMargin = factory.getMarginX(width);
        int yMargin = factory.getMarginY(height);
        int itemWidth = factory.getItemWidth(width, height);
        int itemHeight = factory.getItemHeight(width, height);
        int x = 0, y = 0, lineHeight = 0;
        int i = 0;
        for (; i < dataList.size(); i++) {
            V item;
            if (i < itemViews.size()) {
                item = itemViews.get(i);
            } else {
                item = factory.getItem();
                itemViews.add(item);
                addChild(item.getItemView());
            }
            item.bind(dataList.get(i));
            ViewHandle view = item.getItemView();
            Dimension d = view.isAttached() ? view.getContext().measure(tempSize) : view.getContainer().getPreferredSize();
            int w = itemWidth > 0 ? itemWidth : d.width;
            int h = itemHeight > 0 ? itemHeight : d.height;
            // A row breaks only after at least one item, so an item wider than the layout still
            // gets a row of its own. Example: width 100, item width 40, margin 10: items go to x 0
            // and 50, then x is 100 and 100 + 40 > 100 starts a new row.
            if (x > 0 && x + w > width) {
                x = 0;
                y += lineHeight + yMargin;
                lineHeight = 0;
            }
            layoutView(view, x, y, w, h);
            x += w + xMargin;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight;
        // Surplus views get zero bounds instead of being removed, so they can be rebound when the
        // data grows again.
        for (; i < itemViews.size(); i++) {
            layoutView(itemViews.get(i).getItemView(), 0, 0, 0, 0);
        }
    }

    /**
     * The current width and the height of the lines laid out last.
     */
    @Override
    public Size measure(Size size) {
        size.width = width;
        size.height = contentHeight;
        return size;
    }
}
