package unnamed;

import com.sankuai.win.adapter.TagAdapter;

public class TagFlagCallback implements ValueCallback<Boolean>{

    final TagAdapter adapter;

    public TagFlagCallback(TagAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Boolean isShow) {
        // Passes the flag straight through as the adapter's input visibility.
        TagAdapter.setInputVisible(adapter, isShow);
    }
}
