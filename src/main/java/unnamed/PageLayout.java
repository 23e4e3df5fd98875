/*
 * Lays out data items as a grid of equally sized views, one page at a time, or in
 * wrap-content-height mode as a single scrolled column of views with measured heights. Views come
 * from the ItemAdapter and are pooled in itemStates. Each layout pass binds data from the
 * DataSource to them and positions them with layoutView, parking unused ones at zero size.
 * currentIndex is the first data index shown and pageSize the number of full cells per page.
 * Paging, scrolling and data replacement change these and call onLayout, while the measure
 * overloads compute the content size without laying anything out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PageLayout<V extends Bindable<D>, D> extends Layout2 {

    // 宽度填满父容器(-1), 高度自适应(-2)
    private final static LayoutParams WRAP_CONTENT_PARAMS = new LayoutParams(-1, -2);

    /**
     * Pool of created item views in creation order; an entry is attached while it shows data and
     * detached, at zero size, otherwise.
     */
    private final List<ItemState<V>> itemStates;

    private ItemAdapter<V> viewFactory;

    private DataSource<D> dataModel;

    /**
     * pageSize counts full grid cells (columns times whole rows) and is 0 before the first layout
     * and after resetLayout, which the paging methods treat as having no pages; currentIndex is
     * the data index of the first shown item.
     */
    private int pageSize;
    private int columnCount;
    private int currentIndex;
    private int lastItemWidth;

    private boolean viewCenter;

    // 依次从右往左
    private boolean rightFirst;
    private boolean wrapContentHeight;

    private boolean evenSpacing;
    private boolean showPartialItem;

    /**
     * Vertical offset of the first shown item in wrap-content-height mode; locateFirstItem folds
     * whole items into currentIndex and keeps only the remainder here.
     */
    private int scrollOffset = 0;

    /**
     * Lowers scrollOffset, moving the column up towards later items; refused in
     * wrap-content-height mode once the last item is on screen.
     */
    public void scrollBack(int offset) {
        if (wrapContentHeight && reachedEnd)
            return;
        scrollByOffset(-offset);
    }

    public void scrollForward(int offset) {
        scrollByOffset(offset);
    }

    /**
     * Layout state changes only on the UI thread: calls from other threads are posted there as a
     * task.
     */
    private void scrollByOffset(final int offset) {
        if (getUi().isInUiThread()) {
            applyScrollOffset(offset);
        } else {
            getUi().postTask(new Runnable() {
                @Override
                public void run() {
                    applyScrollOffset(offset);
                }
            });
        }
    }

    private void applyScrollOffset(int offset) {
        scrollOffset += offset;
        relayout();
    }

    // 已经滚动到头了
    private boolean reachedEnd = false;

    private SelectionListener pageListener;
    private PageSelectListener3 pageChangeListener;
    private PageView<V, D> pageView;

    private boolean scrollToEnd = false;

    /**
     * Set when data or the factory changes, so the wrap-content measure recomputes heights instead
     * of reading measureCache.
     */
    private boolean layoutDirty;

    public PageLayout(ItemAdapter<V> factory) {
        this(factory, new DataList<D>());
    }

    public PageLayout(ItemAdapter<V> factory, DataSource<D> dataModel) {
        viewFactory = factory;
        this.dataModel = dataModel;
        itemStates = new ArrayList<ItemState<V>>(128);
        layoutDirty = false;
        viewCenter = false;
        wrapContentHeight = false;
        showPartialItem = false;
        lastItemWidth = 0;
        evenSpacing = true;
    }

    public void setShowPartialItem(boolean showNotFullItem) {
        this.showPartialItem = showNotFullItem;
    }

    public void setPageListener(SelectionListener pageViewListener) {
        this.pageListener = pageViewListener;
    }

    public void setPageView(PageView<V, D> pageView) {
        this.pageView = pageView;
    }

    public void setDatas(List<? extends D> datas) {
        replaceDatas(datas, false);
    }

    /**
     * Clearing pageSize makes the next prepareViews report the page size to pageListener again.
     * With keepPage, an index past the data is clamped to the data size, so onLayout's
     * past-the-end rule pulls it back a page.
     */
    private void resetLayout(boolean keepPage) {
        // 如果非保持页面, 置0
        if (!keepPage) {
            currentIndex = 0;
        } else if (currentIndex >= dataModel.size()) {
            currentIndex = dataModel.size();
        }

        layoutDirty = true;
        pageSize = 0;
        onLayout();
    }

    /**
     * Only a reset to the first page tells the page-change listener; keeping the page notifies
     * nothing.
     */
    public void replaceDatas(List<? extends D> datas, boolean keepPage) {
        this.dataModel.setItems(datas);
        resetLayout(keepPage);
        if (!keepPage) {
            notifyPageChange(false);
        }
    }

    private void layoutFewItems(int size, int xNum, int yNum, int xMargin, int yMargin, int itemWidth,
                                int itemHeight) {

        int x = 0, y = 0;
        int xOff = 0, yOff = 0;
        // 不足一页, 居中排列
        // 根据xNum计算数据需要的y
        currentIndex = 0;
        int dataOff = currentIndex, viewOff = 0;

        // Example: 5 items in 3 columns, item 40 high with margin 10, give 2 lines and a block 2 *
        // 50 - 10 = 90 high, centred by splitting the spare height and width evenly.
        int dataLine = (size + xNum - 1) / xNum;
        int dataHeight = dataLine * (itemHeight + yMargin) - yMargin;
        int dataWidth = (Math.min(size, xNum)) * (itemWidth + xMargin) - xMargin;

        int xStart = (width - dataWidth) / 2, xLeft = 0;
        yOff = (height - dataHeight) / 2;

        // 没有数据的视图都需要隐藏掉
        for (y = 0; y < yNum; y++) {
            xOff = xStart + xLeft;
            for (x = 0; x < xNum; x++) {
                ItemState<V> itemState = itemStates.get(viewOff);
                V viewItem = itemState.getItem();
                ViewHandle view = itemState.getView();
                if (dataOff < size) {
                    D viewData = dataModel.get(dataOff++);
                    viewItem.bind(viewData);
                    attachItem(itemState);
                    layoutView(view, xOff, yOff, itemWidth, itemHeight);
                    xOff += itemWidth + xMargin;
                } else
                    detachItem(itemState);
                viewOff++;
            }
            yOff += itemHeight + yMargin;
        }
        // Views beyond the grid, such as an extra partial row, are detached too.
        for (int i = viewOff; i < itemStates.size(); ++i) {
            detachItem(itemStates.get(i));
        }
    }

    private void layoutWrapHeight(int itemWidth, int dataOff, int yMargin) {
        int viewOff;

        reachedEnd = false;
        viewOff = 0;
        int yOff = 0;
        if (wrapContentHeight) {
            yOff = scrollOffset;
        }
        // Items are stacked at their measured heights until one reaches the bottom edge.
        // reachedEnd is set only when the last data item is placed and the column still ends above
        // that edge.
        while (dataOff < dataModel.size()) {
            D viewData = dataModel.get(dataOff++);
            ensureViews(viewOff + 1);
            ItemState<V> itemState = itemStates.get(viewOff++);
            V viewItem = itemState.getItem();
            ViewHandle view = itemState.getView();
            viewItem.bind(viewData);
            attachItem(itemState);
            Size d = viewItem.getItemView().getExpectedSize(tempSize, itemWidth, 0, WRAP_CONTENT_PARAMS);
            LayoutParams mlp = viewItem.getItemView().getLayoutParams();
            if (mlp != null) {
                d.height = Math.max(d.height, mlp.minHeight);
            }
            layoutView(view, 0, yOff, itemWidth, d.height);
            yOff += d.height + yMargin;

            if (yOff >= height)
                break;
            if (dataOff >= dataModel.size()) {
                reachedEnd = true;
            }
        }
        for (int i = viewOff; i < itemStates.size(); ++i) {
            if (itemStates.get(i).isAttached()) {
                detachItem(itemStates.get(i));
            }
        }
    }

    /**
     * Converts scrollOffset into a first data index plus a remaining offset. A positive offset
     * walks back over earlier items, subtracting each measured height plus margin, and stops at
     * index 0; a negative offset skips items lying wholly above the top. Example: offset -120,
     * items 50 high, margin 10: two items are skipped (-120 to -60 to 0) and the third starts at
     * 0.
     */
    private int locateFirstItem(int itemWidth, int dataOff, int yMargin) {
        int viewOff = 0;
        int yOff = scrollOffset;
        while (yOff > 0) {
            if (dataOff <= 0) {
                dataOff = 0;
                yOff = 0;
                break;
            }
            dataOff--;
            Size d = measureItem(itemWidth, dataOff, viewOff);
            yOff -= d.height + yMargin;
        }

        while (yOff < 0) {
            if (dataOff >= dataModel.size()) {
                dataOff = dataModel.size() - 1;
                yOff = 0;
                break;
            }
            Size d = measureItem(itemWidth, dataOff, viewOff);
            // 如果加上本项超过顶
            if (yOff + d.height + yMargin > 0)
                break;
            yOff += d.height + yMargin;
            dataOff++;
        }
        if (dataOff < 0) {
            dataOff = 0;
        }
        currentIndex = dataOff;
        scrollOffset = yOff;
        return currentIndex;
    }

    /**
     * Binds the item to the first pooled view only to read its expected height at the given width,
     * raised to its layout's minHeight; layoutWrapHeight binds the views again afterwards.
     */
    private Size measureItem(int itemWidth, int dataOff, int viewOff) {
        D viewData = dataModel.get(dataOff);
        ensureViews(viewOff + 1);
        ItemState<V> itemState = itemStates.get(viewOff);
        V viewItem = itemState.getItem();
        itemState.getView();
        viewItem.bind(viewData);
        attachItem(itemState);
        Size d = viewItem.getItemView().getExpectedSize(tempSize, itemWidth, 0, WRAP_CONTENT_PARAMS);
        LayoutParams mlp = viewItem.getItemView().getLayoutParams();
        if (mlp != null) {
            d.height = Math.max(d.height, mlp.minHeight);
        }
        return d;
    }

    @Override
    protected synchronized void onLayout() {
        int xMargin, yMargin;
        int itemWidth, itemHeight;
        int expViewSize, realExpViewSize;
        // Layout is skipped until the view has a usable size and a factory; a zero cell pitch
        // would make the column count divide by zero.
        if (width < 5 || height < 5)
            return;
        if (viewFactory == null)
            return;

        xMargin = viewFactory.getMarginX(width);
        yMargin = viewFactory.getMarginY(height);
        itemWidth = viewFactory.getItemWidth(width, height);
        itemHeight = viewFactory.getItemHeight(width, height);

        if (itemWidth + xMargin == 0 || itemHeight + yMargin == 0)
            return;
        // Example: width 320, item 100, margin 10 give 330 / 110 = 3 columns. A narrower view
        // still gets 1 column, and rows count only whole cells.
        int xNum = (width + xMargin) / (itemWidth + xMargin) == 0 ? 1 : (width + xMargin) / (itemWidth + xMargin);
        int yNum = (height + yMargin) / (itemHeight + yMargin);
        expViewSize = xNum * yNum;

        realExpViewSize = expViewSize;
        int realYNum = yNum;

        // A partial row adds views to the pool and rows to the loop but not to pageSize, so paging
        // still moves by full pages.
        if (showPartialItem) {
            if (yNum * (itemHeight + yMargin) < height) {
                realExpViewSize += xNum;
                realYNum++;
            }
        }

        // 使viewcount足够
        boolean suc = prepareViews(expViewSize, realExpViewSize);
        if (!suc || expViewSize == 0)
            return;
        columnCount = xNum;

        // viewCenter centres fewer items than one page. Otherwise currentIndex is snapped down to
        // a page start, and an index past the data moves one page back. Example: pageSize 6, 12
        // items, index 12 give 12 - 6 = 6.
        int size = dataModel.size();
        if (this.viewCenter && size < this.pageSize) {
            layoutFewItems(size, xNum, yNum, xMargin, yMargin, itemWidth, itemHeight);
        } else {
            if (scrollToEnd) {
                this.currentIndex = Math.max(0, dataModel.size() - this.pageSize);
            } else {
                if (!wrapContentHeight) {
                    this.currentIndex = this.currentIndex / this.pageSize * this.pageSize;
                }
            }
            if (this.currentIndex >= size && size > 0) {
                this.currentIndex = Math.max(0, this.currentIndex / this.pageSize * this.pageSize - pageSize);
            }
            int dataOff = this.currentIndex;
            int viewOff = 0;
            int x, y;
            int xOff = 0, yOff = 0;
            // 除可以放下，剩余的都平均放置
            int xRemain = (width - xNum * (itemWidth + xMargin) + xMargin);
            int xOffAddStart = xNum - xRemain - 1;
            int yRemain = (height - yNum * (itemHeight + yMargin) + yMargin);
            int yOffAddStart = yNum - yRemain - 1;

            if (wrapContentHeight) {
                dataOff = locateFirstItem(itemWidth, dataOff, yMargin);
                layoutWrapHeight(itemWidth, dataOff, yMargin);
                return;
            } else {
                for (y = 0; y < realYNum; y++) {
                    int h = 0;
                    for (x = 0; x < xNum; x++) {
                        // Views are filled from the end of the visible range backwards, so the
                        // first data item uses the highest pooled index in that range.
                        int vo = realExpViewSize - 1 - viewOff;
                        ItemState<V> itemState = itemStates.get(vo);
                        V viewItem = itemState.getItem();
                        ViewHandle view = itemState.getView();
                        if (dataOff < size) {
                            D viewData = dataModel.get(dataOff++);
                            viewItem.bind(viewData);
                            attachItem(itemState);
                            // With rightFirst each row is mirrored, so items run from right to
                            // left.
                            layoutView(view, rightFirst ? width - itemWidth - xOff : xOff, yOff, itemWidth, itemHeight);
                            xOff += itemWidth + xMargin;
                            if (evenSpacing && x > xOffAddStart) {
                                xOff++;
                            }
                        } else {
                            detachItem(itemState);
                        }
                        viewOff++;
                    }

                    if (wrapContentHeight) {
                        yOff += h + yMargin;
                    } else {
                        yOff += itemHeight + yMargin;
                    }
                    if (evenSpacing && y > yOffAddStart) {
                        yOff++;
                    }
                    xOff = 0;
                }
            }
        }

        // pageListener hears the new item width whenever it differs from the last layout's width.
        if (this.lastItemWidth != itemWidth) {
            this.lastItemWidth = itemWidth;
            if (pageListener != null)
                pageListener.onIndexSelected(itemWidth);
        }
    }

    /**
     * Listener failures are logged and swallowed so paging still completes.
     */
    private void notifyPageChange(boolean nextPage) {
        PageSelectListener3 listener = this.pageChangeListener;
        if (listener != null) {
            try {
                listener.onPageSelected(pageView, nextPage);
            } catch (Throwable ex) {
                Log.error("PageView", ex);
            }
        }
    }

    /**
     * Moves back one page, stopping at index 0, then relays out and notifies; returns the 1-based
     * page, or 0 before the first layout.
     */
    public int previousPage() {
        if (pageSize < 1)
            return 0;

        if (currentIndex > 0) {
            currentIndex -= pageSize;
            if (currentIndex < 0)
                currentIndex = 0;
            relayout();
            notifyPageListener();
            notifyPageChange(false);
        }
        return this.getCurrentPage();
    }

    /**
     * Advances only if the next page starts inside the data, and in wrap-content-height mode only
     * while the last item is not yet shown.
     */
    public int nextPage() {
        if (pageSize < 1)
            return 0;
        if (wrapContentHeight && reachedEnd) {
            return this.getCurrentPage();
        }
        if (currentIndex + pageSize < dataModel.size()) {
            currentIndex += pageSize;
            relayout();
            notifyPageListener();
            notifyPageChange(true);
        }
        return this.getCurrentPage();
    }

    private void relayout() {
        onLayout();
        repaintParent();
    }

    /**
     * Example: pageSize 6 and currentIndex 12 give page 3.
     */
    public int getCurrentPage() {
        if (pageSize < 1)
            return 0;
        return 1 + currentIndex / pageSize;
    }

    /**
     * A ceiling division with a minimum of one page: 13 items at 6 per page give 3 pages, and no
     * items give 1.
     */
    public int getPageCount() {
        if (pageSize < 1)
            return 0;
        int num = dataModel.size();
        int page = num / pageSize;
        if (page == 0 || num % pageSize != 0) // 不足一页
            page++;
        return page;
    }

    public int getDataCount() {
        return dataModel.size();
    }

    // 至少需要n个view
    private boolean ensureViews(int viewSize) {
        // Grows the pool one view at a time for the wrap-content column; false means the factory
        // returned no view.
        while (itemStates.size() < viewSize) {
            V viewItem = viewFactory.getItem();
            if (viewItem == null)
                return false;
            itemStates.add(new ItemState<V>(viewItem));
            addChild(viewItem.getItemView());
        }
        return true;
    }

    /**
     * Publishes a changed page size, grows the pool to the visible count including a partial row,
     * and detaches views beyond it; false means the factory returned no view.
     */
    private boolean prepareViews(int viewPrePage, int realViewPerPage) {
        if (this.pageSize != viewPrePage) {
            pageSize = viewPrePage;
            notifyPageListener();
        }

        while (itemStates.size() < realViewPerPage) {
            V viewItem = viewFactory.getItem();
            if (viewItem == null)
                return false;
            itemStates.add(new ItemState<V>(viewItem));
            addChild(viewItem.getItemView());
        }

        for (int i = itemStates.size() - 1; i >= realViewPerPage; --i) {
            detachItem(itemStates.get(i));
        }
        return true;
    }

    private void notifyPageListener() {
        if (pageListener != null)
            pageListener.onSelected();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Grid content size without layout params is lines times cell pitch minus one margin. Example:
     * 7 items in 3 columns, item 40, margin 10 give 3 * 50 - 10 = 140. With no data the size is 0
     * by 0.
     */
    @Override
    public Size measure(Size d) {
        if (fixedSize != null)
            return fixedSize;

        if (width < 5 || viewFactory == null)
            return super.measure(d);
        int size = dataModel.size();
        if (size <= 0) {
            d.height = 0;
            d.width = 0;
            return d;
        } else {
            int xMargin = viewFactory.getMarginX(width);
            int yMargin = viewFactory.getMarginY(height);
            int itemWidth = viewFactory.getItemWidth(width, height);
            int itemHeight = viewFactory.getItemHeight(width, height);

            int xNum = (width + xMargin) / (itemWidth + xMargin);
            if (xNum > 0) {
                int line = (size + xNum - 1) / xNum;
                d.height = line * (itemHeight + yMargin) - yMargin;
                d.width = width;
            }
            return d;
        }
    }

    /**
     * Width comes from lp when it is positive or fills the parent (-1), otherwise from the current
     * width. Empty data yields lp's fixed or minimum sizes. In wrap-content-height mode the height
     * is the sum of each item's measured height plus the margins between them, cached per width
     * and height until layoutDirty is set.
     */
    @Override
    public Size measure(Size d, int parentWidth, int parentHeight, LayoutParams lp) {
        if (fixedSize != null)
            return fixedSize;
        int w = width;
        int h = height;
        if (lp.width > 0) {
            w = lp.width;
        } else if (lp.width == -1) { // 填满父容器
            w = parentWidth - lp.leftMargin - lp.rightMargin;
        }

        if (w < 5 || viewFactory == null)
            return super.measure(d);
        int size = dataModel.size();
        if (size <= 0) {
            d.height = 0;
            d.width = 0;
            if (lp.width > 0) {
                d.width = lp.width;
            } else if (lp.minWidth > 0) {
                d.width = lp.minWidth;
            }
            if (lp.height > 0) {
                d.height = lp.height;
            } else if (lp.minHeight > 0) {
                d.height = lp.minHeight;
            }
            return d;
        } else {
            int xMargin = viewFactory.getMarginX(w);
            int yMargin = viewFactory.getMarginY(h);
            int itemWidth = viewFactory.getItemWidth(w, h);
            int itemHeight = viewFactory.getItemHeight(w, h);

            int xNum = (w + xMargin) / (itemWidth + xMargin);
            if (xNum > 0) {
                int line = (size + xNum - 1) / xNum;
                if (wrapContentHeight) {
                    int totalHeight = 0;
                    if (measureCache == null) {
                        measureCache = new MeasureCache();
                    }
                    if (layoutDirty || measureCache.keyWidth != w || measureCache.keyHeight != h) {
                        layoutDirty = false;
                        // 量一下高度
                        if (templateView == null) {
                            templateView = viewFactory.getItem();
                        }
                        // Margins are counted only between items: n items need n - 1 of them.
                        totalHeight = yMargin * (dataModel.size() - 1);
                        for (int i = 0; i < dataModel.size(); ++i) {
                            D viewData = dataModel.get(i);
                            templateView.bind(viewData);
                            Size sz = templateView.getItemView().getExpectedSize(tempSize, itemWidth, 0,
                                    WRAP_CONTENT_PARAMS);
                            LayoutParams tlp = templateView.getItemView().getLayoutParams();
                            if (tlp != null) {
                                sz.height = Math.max(sz.height, tlp.minHeight);
                            }
                            totalHeight += sz.height;
                        }
                        d.height = totalHeight;

                        measureCache.width = w;
                        measureCache.height = totalHeight;

                        measureCache.keyWidth = w;
                        measureCache.keyHeight = h;
                    } else {
                        d.width = measureCache.width;
                        d.height = measureCache.height;
                        return d;
                    }
                } else {
                    d.height = line * (itemHeight + yMargin) - yMargin;
                }
                d.width = w;
            }
            return d;
        }
    }

    private void attachItem(ItemState<V> itemState) {
        if (itemState.isAttached()) {
            return;
        }
        itemState.setAttached(true);
    }

    /**
     * Detached views are not removed as children here; they are laid out at zero size instead.
     */
    private void detachItem(ItemState<V> itemState) {
        if (!itemState.isAttached()) {
            return;
        }
        ViewHandle view = itemState.getView();
        layoutView(view, 0, 0, 0, 0);
        itemState.setAttached(false);
    }

    /**
     * Collects attached item views in reverse pool order and sets their parent.
     */
    public void addAttachedViews(List<ViewObject> subViews, ViewObject parent) {
        List<ItemState<V>> mViews = this.itemStates;
        for (int i = mViews.size() - 1; i >= 0; --i) {
            if (mViews.get(i).isAttached()) {
                ViewObject v = mViews.get(i).getItem().getItemView();
                v.setParent(parent);
                subViews.add(v);
            }
        }
    }

    /**
     * Replacing the factory drops the whole pool and the template view, so views are created again
     * from the new factory.
     */
    public void setViewFactory(ItemAdapter<V> factory) {
        this.viewFactory = factory;
        // 清除原有的view
        for (int i = itemStates.size() - 1; i >= 0; i--) {
            detachItem(itemStates.get(i));
        }
        itemStates.clear();
        templateView = null;
        layoutDirty = true;
        requestLayout();
    }

    public ItemAdapter<V> getViewFactory() {
        return viewFactory;
    }

    public void setViewCenter(boolean viewCenter) {
        this.viewCenter = viewCenter;
    }

    public void setWrapContentHeight(boolean wrapContentHeight) {
        this.wrapContentHeight = wrapContentHeight;
    }

    public boolean isWrapContentHeight() {
        return wrapContentHeight;
    }

    public void setRightFirst(boolean rightFirst) {
        this.rightFirst = rightFirst;
    }

    public void refresh() {
        super.requestLayout();
        repaintParent();
    }

    private Size fixedSize;
    private MeasureCache measureCache;

    private V templateView;

    /**
     * True while another page starts inside the data; wrap-content-height mode also needs the last
     * item not yet shown.
     */
    public boolean hasNextPage() {
        if (pageSize < 1)
            return false;

        boolean ret = currentIndex + pageSize < dataModel.size();
        if (wrapContentHeight) {
            ret = ret && !reachedEnd;
        }
        return ret;
    }
}
