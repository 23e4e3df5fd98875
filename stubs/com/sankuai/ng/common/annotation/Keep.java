// Stand-in for the maker's common library annotation that keeps a class from being obfuscated; it has no effect here.
package com.sankuai.ng.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
