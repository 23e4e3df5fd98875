/*
 * Event carrying the ApiException that reported a too-high POS version, so handlers can read its
 * details.
 */
package com.sankuai.ng.common.network.event;

import unnamed.ApiException;
import unnamed.Event;

/**
 * POS版本过高的后台处理
 */
public class PosVersionHighEvent implements Event{
    private ApiException ex;

    public PosVersionHighEvent(ApiException ex){
        this.ex = ex;
    }

    public ApiException getException(){
        return ex;
    }
}
