/*
 * Zip function for the three version streams. It resets the presenter's shared model, lets
 * chooseInfo pick and record the remote or safeInfo wrap, applies the local install on top, and
 * returns that same model instance.
 */
package unnamed;

import io.reactivex.functions.Function3;

class InfoCombiner implements Function3<LocalInfo, NetInfoWrap, NetInfoWrap, SupportDataModel> {
    final AssistantPresenter presenter;

    InfoCombiner(AssistantPresenter presenter) {
        this.presenter = presenter;
    }

    public SupportDataModel combine(LocalInfo localInfo, NetInfoWrap netInfoWrap, NetInfoWrap safeInfoWrap) {
        presenter.model.reset();
        NetInfoWrap checkedNetInfoWrap = presenter.chooseInfo(netInfoWrap, safeInfoWrap);
        presenter.applyLocalInfo(checkedNetInfoWrap, localInfo);
        return presenter.model;
    }

    @Override
    public SupportDataModel apply(LocalInfo localInfo, NetInfoWrap netInfoWrap, NetInfoWrap safeInfoWrap) {
        return combine(localInfo, netInfoWrap, safeInfoWrap);
    }
}
