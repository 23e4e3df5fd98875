/*
 * Runtime-retained type annotation whose string value tags a service interface with the API key it
 * belongs to; defaults to empty.
 */
package com.sankuai.ng.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解，用于标识一个外部接口接入的唯一标识
 * 因为接外部接口时，可能会对接不同的外部接口
 * 用来区分不同的api接口而传入特定的标识
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface UniqueKey {

    String value() default "";

}
