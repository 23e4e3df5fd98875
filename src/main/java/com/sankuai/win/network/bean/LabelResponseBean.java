/*
 * Response payload of saveComment, holding a single boolean result flag.
 */
package com.sankuai.win.network.bean;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class LabelResponseBean {

    /**
     * 结果
     */
    public boolean result;
}
