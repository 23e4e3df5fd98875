/*
 * Runnable that calls the adapter callback's onRefresh, doing nothing when no callback is set.
 */
package unnamed;

import com.sankuai.win.adapter.TagAdapter;

public class TagRefreshTask implements Runnable{

    final TagAdapter adapter;

    public TagRefreshTask(TagAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (TagAdapter.getCallback(adapter) != null){
            TagAdapter.getCallback(adapter).onRefresh();
        }
    }
}
