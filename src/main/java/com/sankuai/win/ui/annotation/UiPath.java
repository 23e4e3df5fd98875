package com.sankuai.win.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 对应UI文件路径
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface UiPath {

	/**
	 * @return 对应当前程序运行后ui资源层级的路径
	 */
	public String value();
}
