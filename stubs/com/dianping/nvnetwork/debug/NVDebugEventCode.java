// Stand-in for the maker's network debug event codes; only the type is used.
package com.dianping.nvnetwork.debug;

public enum NVDebugEventCode {
}
