/*
 * A field marker holding one required string, kept in source only and dropped at compile time.
 */
package com.sankuai.win.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface BuryingType {
    String value();
}
