// Stand-in for the maker's @Keep marker (keeps a class from obfuscation); no behaviour.
package com.sankuai.ng.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
