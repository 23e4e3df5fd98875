/*
 * Fills a single row with bound item views from the start of the data, left to right. When an item
 * does not fit, one slot becomes a "more" item bound to pendingData. onLayout reuses or creates a
 * view per index and hides every view after the row. It then tells moreListener of the reset and,
 * when the more slot changed, hands the listener that slot together with the item views and data.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class WrapLineView<V extends Bindable<D>, D> extends Layout2 {

    private ItemAdapter<V> factory;
    private final List<D> dataList;
    private final List<V> itemViews;
    private D pendingData;
    private int paddingLeft;
    private int paddingTop;
    private ItemsListener<V, D> moreListener;
    private Bindable<D> moreView;

    public WrapLineView(ItemAdapter<V> aFactory) {
        factory = aFactory;
        dataList = new ArrayList<>(64);
        itemViews = new ArrayList<>(32);
        paddingLeft = 0;
        moreListener = null;
        moreView = null;
    }

    @Override
    public void onLayout() {
        // No layout happens under 10 pixels wide or without a factory.
        if (width < 10 || factory == null) {
            return;
        }

        int xOff = paddingLeft;
        int xMargin = factory.getMarginX(width);
        int itemHeight = factory.getItemHeight(width, height);
        // no item adapter gives an extra item width
        int itemAddWidth = 0;
        // A non-positive item height from the factory means each item uses its own measured
        // height.
        boolean wrapHeight = itemHeight <= 0;
        Bindable newMoreView = null;
        int i = 0;
        for (; i < dataList.size(); i++) {
            Object viewData = dataList.get(i);
            Bindable viewItem;
            // View i always shows data item i; new views are created by the factory and added as
            // children.
            if (itemViews.size() < i + 1) {
                viewItem = factory.getItem();
                itemViews.add((V) viewItem);
                addChild(viewItem.getItemView());
            } else {
                viewItem = itemViews.get(i);
            }
            ViewHandle view = viewItem.getItemView();
            viewItem.bind(viewData);
            Dimension psize;
            if (view.isAttached()) {
                psize = view.getContext().measure(tempSize);
            } else {
                psize = view.getContainer().getPreferredSize();
            }
            // An item fits when it plus one trailing xMargin stays within width.
            if (((xMargin + xOff + psize.width + itemAddWidth) <= width)) {
                layoutView(view, xOff, paddingTop, psize.width + itemAddWidth, wrapHeight ? psize.height : itemHeight);
                xOff += psize.width + xMargin + itemAddWidth;
            } else {
                // The overflowing view is rebound to pendingData and measured again, so the more
                // slot is sized for that content.
                viewItem.bind(pendingData);
                if (view.isAttached()) {
                    psize = view.getContext().measure(tempSize);
                } else {
                    psize = view.getContainer().getPreferredSize();
                }

                int viewHeight = wrapHeight ? psize.height : itemHeight;
                // If the more content does not fit here either, the previous item is rebound to
                // pendingData and resized at its current x, and this view is hidden below.
                // Otherwise the more item takes this slot and i moves past it so it stays visible;
                // at index 0 it is placed even if it does not fit.
                if (i > 0 && xMargin + xOff + psize.width + itemAddWidth > width) {
                    newMoreView = itemViews.get(i - 1);
                    newMoreView.bind(pendingData);
                    layoutView(itemViews.get(i - 1).getItemView(), getChildX(itemViews.get(i - 1).getItemView()), paddingTop, psize.width + itemAddWidth, viewHeight);
                } else {
                    newMoreView = viewItem;
                    layoutView(view, xOff, paddingTop, psize.width + itemAddWidth, viewHeight);
                    i++;
                }
                break;
            }

        }
        Log.debug("LineView", "i=" + i);
        // Hides views from i on, including any left over from a longer earlier data list.
        for (; i < itemViews.size(); i++) {
            layoutView(itemViews.get(i).getItemView(), 0, 0, 0, 0);
        }

        if (moreListener != null) {
            moreListener.onReset();
        }//dispatch layout change

        // onReset fires on every layout; onItemsChanged fires only when the more slot
        // changes identity, including to null.
        if (moreView != newMoreView) {
            moreView = newMoreView;
            if (moreListener != null) {
                moreListener.onItemsChanged((V) newMoreView, itemViews, dataList);
            }
        }
    }

    public int getDataCount() {
        return dataList.size();
    }

    public void setFactory(ItemAdapter<V> aFactory) {
        this.factory = aFactory;
        // Removes the old factory's views as children, last first, so the next layout creates
        // every view from the new factory.
        for (int i = itemViews.size() - 1; i >= 0; i--) {
            removeItemView(itemViews.get(i));
        }
        itemViews.clear();
        requestLayout();
    }

    private void removeItemView(V itemState) {
        ViewHandle view = itemState.getItemView();
        // Removes the context for attached views and the container otherwise; a failed removal is
        // only logged.
        boolean ok = super.removeChild(view.isAttached() ? view.getContext() : view.getContainer());
        if (!ok) {
            Log.error("LineView", "removeViewFail view=" + view);
        }

    }

    public ItemAdapter<V> getFactory() {
        return factory;
    }
}
