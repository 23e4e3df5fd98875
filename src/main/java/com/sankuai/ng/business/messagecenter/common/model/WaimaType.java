/*
 * Distinguishes two takeout order sources as plain constants carrying no data.
 */
package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public enum WaimaType {
    MEITUAN,
    ELEME;
}
