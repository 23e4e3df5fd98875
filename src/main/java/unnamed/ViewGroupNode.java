/*
 * A scrollable container view that takes children with params, a header, a vertical scroll step, a
 * scroll bar size and policies for both scroll bars.
 */
package unnamed;

public interface ViewGroupNode extends ViewObject {
    void addView(ViewObject view, LayoutParams params);

    void setHeader(ViewObject header);

    void setVerticalUnitIncrement(int increment);

    void setScrollBarSize(int scrollBarSize);

    void setVerticalScrollBarPolicy(int policy);

    void setHorizontalScrollBarPolicy(int policy);
}
