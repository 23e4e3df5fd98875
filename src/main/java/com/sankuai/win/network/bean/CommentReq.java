/*
 * Request body for saveComment: operation type, new comment, previous comment.
 */
package com.sankuai.win.network.bean;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class CommentReq {

    public int operationType;
    public String operationComment;
    public String preOperationComment;
}
