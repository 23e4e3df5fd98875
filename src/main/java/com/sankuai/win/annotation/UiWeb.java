/*
 * A marker for types and fields holding one required string, kept in source only and never
 * compiled in.
 */
package com.sankuai.win.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface UiWeb {
    String value();
}
