package unnamed;

import com.sankuai.win.assistant.repository.bean.DataInfo;

import io.reactivex.functions.Function;

/**
 * Turns the plan's package into the net info the assistant page shows.
 */
class LastVersionMapper implements Function<DataInfo, NetInfoWrap> {

    @Override
    public NetInfoWrap apply(DataInfo dataInfo) {
        NetInfoWrap netInfoWrap = new NetInfoWrap();
        netInfoWrap.setMNetInfoBean(UpdateInfoProvider.toNetInfoBean(dataInfo.getAppInfo()));
        return netInfoWrap;
    }
}
