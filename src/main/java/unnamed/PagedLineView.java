/*
 * Shows one page of data items in a single row. onLayout binds each item from pageStart onward to
 * a reused or newly created view and places the views left to right until the next one would not
 * fit. Views before the page and after the break are laid out with zero size. The index where the
 * row overflowed becomes nextPageStart: nextPage pushes the current start on a stack and jumps
 * there, and prevPage pops back, so paging backwards retraces the exact starts seen going forward.
 * Clicks on views with id 1 and 2 page backwards and forwards.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PagedLineView<V extends Bindable<D>, D> extends Layout2 implements ClickListener {

    private ItemAdapter<V> factory;
    private final List<D> dataList;
    private final List<V> itemViews;

    private int paddingLeft;
    private int paddingTop;
    private SelectionListener pageListener;

    /**
     * Index of the first data item on the current page.
     */
    private int pageStart = 0;
    private boolean hasOverflow = false;
    /**
     * Index of the first item that did not fit in the last layout. It is 0 when everything fit,
     * which nextPage treats as having no next page.
     */
    private int nextPageStart = 0;
    /**
     * Earlier page starts, with the most recent on top.
     */
    private final Deque<Integer> pageStack = new ArrayDeque<Integer>();
    private boolean needsRelayout = false;
    private boolean showNotFullItem = false;
    /**
     * Items bound in the last layout, including one that overflowed.
     */
    private int itemCounter = 0;
    /**
     * Items that fully fit in the last layout.
     */
    private int visibleCount = 0;

    private PageLineView<V, D> pageView;

    /**
     * listener for responding to page selections
     */
    private PageSelectListener3 pageChangeListener;

    public PagedLineView(ItemAdapter<V> aFactory) {

        super();

        factory = aFactory;
        dataList = new ArrayList<D>(64);
        itemViews = new ArrayList<V>(32);
        paddingLeft = 0;
        pageListener = null;
    }

    public void setData(List<? extends D> datas) {

        // Copies the list and returns to the first page. A null list keeps the old data but still
        // lays out at once.
        if (datas != null) {
            dataList.clear();
            dataList.addAll(datas);
            pageStart = 0;
            pageStack.clear();
        }

        onLayout();//no delay layout

    }

    public void setFactory(ItemAdapter<V> aFactory) {

        factory = aFactory;

    }

    public ItemAdapter<V> getFactory() {

        return factory;

    }

    public void setPageView(PageLineView<V, D> pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onLayout() {
        // Nothing is laid out while the view is under 5 pixels wide or has no factory.
        if (width < 5 || factory == null) {
            return;
        }

        int xOff = paddingLeft;
        int xMargin = factory.getMarginX(width);
        int itemHeight = factory.getItemHeight(width, height);
        // A non-positive item height from the factory means each item uses its own measured
        // height.
        boolean wrapHeight = itemHeight <= 0;

        int i = 0;
        for (; i < pageStart; i++) {//make invisible items before current page
            layoutView(itemViews.get(i).getItemView(), 0, 0, 0, 0);
        }
        hasOverflow = false;
        nextPageStart = 0;
        itemCounter = 0;
        visibleCount = 0;

        for (i = pageStart; i < dataList.size(); i++) {//start from current page

            Object viewData = dataList.get(i);

            Bindable viewItem;
            // View i always shows data item i. Views beyond the data count are kept and hidden by
            // the final loop.
            if (itemViews.size() < i + 1) {//make item
                viewItem = factory.getItem();
                itemViews.add((V) viewItem);
                addChild(viewItem.getItemView());

            } else {//reuse exists
                viewItem = itemViews.get(i);
            }

            itemCounter++;//add both in and out of page view
            ViewObject view = viewItem.getItemView();
            viewItem.bind(viewData);
            // Attached views are measured through their context, others by their container's
            // preferred size; both results are then clamped by the view's params.
            Dimension itemSize = view.isAttached() ? view.getContext().measure(tempSize) : view.getContainer().getPreferredSize();

            LayoutParams lp = view.getLayoutParams();
            if (lp != null) {

                itemSize.width = LinearLayout.clampWidth(itemSize.width, lp);
                itemSize.height = LinearLayout.clampHeight(itemSize.height, lp);

            }

            final int itemViewHeight = wrapHeight ? itemSize.height : itemHeight;

            // The fit test includes one trailing xMargin. Example: width 100, xMargin 10 and xOff
            // 40 leave room for an item at most 50 wide.
            if ((xMargin + xOff + itemSize.width) <= width) {//can fill
                visibleCount++;//add visible count
                layoutView(view, xOff, paddingTop, itemSize.width, itemViewHeight);
                xOff += itemSize.width + xMargin;

            } else {//overflow
                hasOverflow = true;
                nextPageStart = i;
                // With showNotFullItem, the overflowing item is still placed and clipped by the
                // edge, and i skips past it so the hide loop leaves it visible. It still starts
                // the next page.
                if (showNotFullItem) {
                    layoutView(view, xOff, paddingTop, itemSize.width, itemViewHeight);//layout this item ,clipped
                    i++;
                }
                break;
            }

        }

        // Hides every view from the break to the end of itemViews, including views for data past
        // the current list size.
        for (; i < itemViews.size(); i++) {
            layoutView(itemViews.get(i).getItemView(), 0, 0, 0, 0);
        }

        // alert the listener to the update condition
        if (pageListener != null) {
            // pageListener hears of every layout, whether or not the page changed.
            pageListener.onSelected();
        }
        if (needsRelayout) {

            needsRelayout = false;

        }

    }

    public void setShowNotFullItem(boolean showNotFullItem) {
        this.showNotFullItem = showNotFullItem;
    }

    public void setPageViewListener(SelectionListener pageViewListener) {
        pageListener = pageViewListener;
    }

    public int getDataCount() {
        return dataList.size();
    }

    @Override
    public void onClick(ViewObject view) {

        final int id = view.getViewId();

        if (id == 1) {

            this.prevPage();

        } else if (id == 2) {

            this.nextPage();

        }

    }

    private void notifyPageChanged(boolean nextPage) {
        PageSelectListener3 listener = pageChangeListener;
        if (listener != null) {
            // An exception from the listener is logged and kept from escaping the page move.
            try {
                listener.onPageSelected(pageView, nextPage);
            } catch (Throwable ex) {
                Log.exception("PageLineView", ex);
            }
        }

    }

    public void prevPage() {

        // Does nothing on the first page, where the stack is empty.
        if (!pageStack.isEmpty()) {

            pageStart = pageStack.pop();
            needsRelayout = true;
            requestLayout();
            notifyPageChanged(false);

        }

    }

    public void nextPage() {

        // Moves only when the last layout overflowed; the current start is pushed so prevPage can
        // return to it.
        if (nextPageStart > 0) {

            pageStack.push(pageStart);
            pageStart = nextPageStart;
            needsRelayout = true;

            requestLayout();
            notifyPageChanged(true);

        }

    }

    public boolean hasOverflow() {
        return hasOverflow;
    }

    public int getPageStart() {
        return pageStart;
    }

    public void refresh() {
        // Keeps the current page, lays it out again and asks the parent to repaint.
        this.needsRelayout = true;
        requestLayout();
        repaintParent();
    }

}
