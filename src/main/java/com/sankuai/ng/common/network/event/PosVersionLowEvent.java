/*
 * Event carrying the ApiException that reported a too-low POS version, so handlers can read its
 * details.
 */
package com.sankuai.ng.common.network.event;

import unnamed.ApiException;
import unnamed.Event;

/**
 * POS版本过低的后台处理
 */
public class PosVersionLowEvent implements Event{
    private ApiException ex;

    public PosVersionLowEvent(ApiException ex){
        this.ex = ex;
    }

    public ApiException getException(){
        return ex;
    }
}
