/*
 * Field annotation pairing a view id with a type; with SOURCE retention it exists only at compile
 * time.
 */
package com.sankuai.win.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface BindPageView {

	public int id();
	
	public Class type();
}
