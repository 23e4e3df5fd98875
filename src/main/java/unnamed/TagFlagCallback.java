package unnamed;

import com.sankuai.win.adapter.TagAdapter;

public class TagFlagCallback implements ValueCallback<Boolean>{

    final TagAdapter adapter;

    public TagFlagCallback(TagAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Boolean isShow) {
        // Passes the save box's state straight through as the adapter's checked flag.
        TagAdapter.setInputVisible(adapter, isShow);
    }
}
