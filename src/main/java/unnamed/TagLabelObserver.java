/*
 * Observer for a label request on a TagAdapter: each item is cast to LabelResponseBean and logged,
 * and API errors show a toast with their message.
 */
package unnamed;

import com.sankuai.win.adapter.TagAdapter;
import com.sankuai.win.network.bean.LabelResponseBean;

import io.reactivex.disposables.Disposable;

public class TagLabelObserver extends AbstractResponseObserver{

    final TagAdapter adapter;

    public TagLabelObserver(TagAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void onLabelResult(LabelResponseBean result){
        Log.info("TagAdapter", result);
    }

    @Override
    public void onApiException(ApiException responseThrowable) {
        ToastUtil.show(responseThrowable.getErrorMsg());
    }

    @Override
    public void onNext(Object o) {
        // Any emitted item that is not a LabelResponseBean throws ClassCastException here.
        onLabelResult((LabelResponseBean) o);
    }
}
