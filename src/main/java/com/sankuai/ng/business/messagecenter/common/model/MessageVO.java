/*
 * Message entity with its type, category, priority, texts, voice lines, action buttons, payload
 * and version. Lombok generates accessors and constructors, while equals and hashCode here go by
 * id alone. canUpdateBy uses the version to decide whether a newer copy may replace this one.
 */
package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.MessageVoBuilder;

/**
* @Description 消息实体
*
*/
@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MessageVO {
    /**
     * 消息ID
     */
    private String id;

    /**
     * 消息类型
     */
    private MessageTypeEnum type;

    /**
     * 消息标签
     */
    private MessageCatalogEnum catalog;
    /**
     * 优先级
     */
    private int priority;
    /**
     * 持续时间
     */
    private int duration;
    /**
     * 消息标题
     */
    private String title;
    /**
     * 消息正文
     */
    private String content;
    /**
     * 消息产生时间
     */
    private long time;
    /**
     * 消息底部提示文案
     */
    private String hint;
    /**
     * 自动触发操作时是否添加到待办
     */
    private boolean autoCancelAddToDo;
    /**
     * 消息行为
     */
    private UserActionVO btnBodyAction;

    private UserActionVO btnFirstAction;

    private UserActionVO btnSecondAction;

    /**
     * 语音文件张数和文案
     */
    private String[] voiceStr;

    /**
     * 数据
     */
    private Object data;

    /**
     * 版本号（用于增量消息更新）
     */
    private Integer version;

    /**
     * Two messages are equal only when the classes match and their ids match; with a null id a
     * message equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageVO that = (MessageVO) o;
        if (id != null) {
            return id.equals(that.id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Follows equals: a non-null id gives the id's hash, and a null id falls back to identity,
        // the same rule equals uses.
        return id != null ? id.hashCode() : super.hashCode();
    }

    /**
     * A null version on either side allows the update; otherwise this message at version 3 accepts
     * version 3 or 4 and refuses version 2.
     */
    public boolean canUpdateBy(MessageVO newMsg){
        return version == null || newMsg.getVersion() == null || newMsg.getVersion() >= version;
    }

    /**
     * Returns a new MessageVoBuilder on each call, so separate builds share no builder state.
     */
    public static MessageVoBuilder builder() {
        return new MessageVoBuilder();
    }
}
