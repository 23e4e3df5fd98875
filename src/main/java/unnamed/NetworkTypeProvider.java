/*
 * Abstraction through which callers obtain the current NetworkType.
 */
package unnamed;

import com.sankuai.ng.common.download.NetworkType;

public interface NetworkTypeProvider {

    NetworkType getNetworkType();

}
