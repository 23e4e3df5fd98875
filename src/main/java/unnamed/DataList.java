/*
 * List-backed DataSource whose contents are replaced as a whole by setItems; size and get read the
 * backing list directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataList<D> implements DataSource<D> {

    private final List<D> items = new ArrayList<>(512);

    @Override public int size() {return items.size();}

    @Override public D get(int index) {return items.get(index);}

    @Override
    public void setItems(List<? extends D> datas) {
        // A null argument keeps the current items, while an empty list clears them.
        if(datas != null) {
            items.clear();
            items.addAll(datas);
        }
    }
}
