/*
 * Lists adapter items top to bottom, starting at firstVisible. onLayout asks the adapter for a new
 * or recycled view per position, measures it, and stacks it at full width with a dividerHeight gap
 * until the next one would pass the bottom. Views outside that range get zero size. The divider
 * painter and the adapter observer both work from the same itemViews list.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class VerticalListView<V extends Bindable<D>, D>
        extends Layout2 {


    private final DataObserver adapterObserver;

    private ListDataAdapter adapter;
    /**
     * Also sets the vertical gap between rows, which DividerDecorator fills.
     */
    int dividerHeight = 1;

    final List<ViewObject> itemViews;

    private int paddingTop;
    private int firstVisible = 0;
    private boolean overflowed = false;
    private int lastVisible = 0;
    private final Stack<Integer> positionStack = new Stack<Integer>();
    private boolean needsReset = false;

    public VerticalListView(UiBuilder aUi, ContextBase alu) {

        super();

        adapterObserver = new AdapterObserver(this);

        itemViews = new ArrayList<ViewObject>(32);
        super.setBackGroundPainter(new DividerDecorator(this));
    }

    public void setDividerColor(int color) {
    }

    public void setAdapter(ListDataAdapter as) {
        if (adapter != as) {
            if (adapter != null) {
                adapter.unregisterObserver(adapterObserver);
            }
            adapter = as;
            as.registerObserver(adapterObserver);
        }
    }

    public void refresh() {
        // If the data shrank below the first visible row, the list starts again from the top and
        // clears the saved positions.
        if (firstVisible >= adapter.getCount()) {
            firstVisible = 0;
            positionStack.clear();
        }
        requestLayout();
        repaintParent();
    }

    @Override
    protected void onLayout() {
        // Lists shorter than 10 pixels are not laid out.
        if (height < 10) {
            return;
        }

        ListDataAdapter mAdapter = adapter;
        if (mAdapter == null) {
            return;
        }

        int yOff = paddingTop;
        int yMargin = dividerHeight;

        int i;

        for (i = 0; i < firstVisible; i++) {
            layoutView(itemViews.get(i), 0, 0, 0, 0);
        }

        overflowed = false;
        lastVisible = 0;
        int count = mAdapter.getCount();

        for (i = firstVisible; i < count; i++) {

            ViewObject view;
            // Position i always maps to itemViews[i]. An existing view is offered to the adapter
            // for reuse and replaced by whatever the adapter returns.
            if (itemViews.size() <= i) {
                view = mAdapter.getView(i, null);
                itemViews.add(view);
                addChild(view);
            } else {
                view = mAdapter.getView(i, itemViews.get(i));
                itemViews.set(i, view);
            }

            Dimension psize = view.isAttached() ? view.getContext().measure(tempSize) : view.getContainer().getPreferredSize();

            if ((yMargin + yOff + psize.height) <= height) {
                layoutView(view, 0, yOff, width, psize.height);
                yOff += psize.height + yMargin;
            } else {
                overflowed = true;

                // When even the divider gap no longer fits, the row above is hidden as well and
                // becomes lastVisible.
                if (i > 0 && yMargin + yOff > height) {
                    lastVisible = i - 1;
                    layoutView(itemViews.get(i - 1), 0, 0, 0, 0);
                } else {
                    lastVisible = i;
                }
                break;
            }
        }

        // Hides every view from the break onward, including views for positions past the current
        // count.
        for (; i < itemViews.size(); i++) {
            layoutView(itemViews.get(i), 0, 0, 0, 0);
        }


        if (overflowed || firstVisible >= 1) {
        }

        if (needsReset) {
            needsReset = false;
        }


    }


}
