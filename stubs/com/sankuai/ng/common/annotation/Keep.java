// Stand-in for the maker's annotation library: marks what code shrinking must keep; it has no effect here.
package com.sankuai.ng.common.annotation;

public @interface Keep {
}
