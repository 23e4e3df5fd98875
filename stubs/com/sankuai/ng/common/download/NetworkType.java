// Stand-in for the maker's download library network-type choice.
package com.sankuai.ng.common.download;

public enum NetworkType {
    BOTH
}
