package unnamed;

import com.sankuai.win.adapter.TagAdapter;

public class TagTextCallback implements ValueCallback<String> {

    final TagAdapter adapter;

    public TagTextCallback(TagAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onChanged(String text) {
        // The comment is submitted trimmed only while the save box is checked; the view data keeps
        // the untrimmed text.
        if (TagAdapter.isInputVisible(adapter)){
            TagAdapter.submitComment(adapter, text.trim());
        }
        adapter.getViewData().setContent(text);
        // State 3 for empty text, 4 otherwise.
        adapter.getViewData().setState(StringUtils.isEmpty(text) ? 3 : 4);
        adapter.bind(adapter.getViewData());

        if (TagAdapter.getCallback(adapter) != null){
            TagAdapter.getCallback(adapter).onShow();
        }

    }
}
