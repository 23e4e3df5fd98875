/*
 * A sized, indexed source of items whose contents are replaced as a whole.
 */
package unnamed;

import java.util.List;

public interface DataSource<D> {
    int size();

    D get(int position);

    void setItems(List<? extends D> datas);
}
