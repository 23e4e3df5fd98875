/*
 * Supplies the network type for a download task's downloader: it always reports NetworkType.BOTH
 * and never reads the task it holds.
 */
package unnamed;

import com.sankuai.ng.common.download.NetworkType;

class AnyNetworkPolicy implements NetworkTypeProvider {

    final DownloadTask task;

    AnyNetworkPolicy(DownloadTask task){
        this.task = task;
    }

    @Override
    public NetworkType getNetworkType() {
        return NetworkType.BOTH;
    }
}
