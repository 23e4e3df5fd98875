/*
 * Fluent builder that collects message fields and passes them all to the MessageVO constructor in
 * one call. Each setter stores one value and returns the builder, so calls can chain. No value is
 * checked. Unset fields keep Java defaults: null for objects, 0 for priority, duration and time,
 * and false for autoCancelAddToDo.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;

import java.util.Arrays;

public class MessageVoBuilder {
    private String id;
    private MessageTypeEnum type;
    private MessageCatalogEnum catalog;
    private int priority;
    private int duration;
    private String title;
    private String content;
    private long time;
    private String hint;
    /**
     * Stored as given; how it is used is up to MessageVO and its consumers.
     */
    private boolean autoCancelAddToDo;
    /**
     * The three button actions are independent; any of them may be left null.
     */
    private UserActionVO btnBodyAction;
    private UserActionVO btnFirstAction;
    private UserActionVO btnSecondAction;
    /**
     * The array reference is kept as passed; this builder does not copy it, so later changes to
     * the caller's array are still visible here.
     */
    private String[] voiceStr;
    private Object data;
    /**
     * version is a boxed Integer, so if it is never set it reaches MessageVO as null rather than
     * 0.
     */
    private Integer version;

    public MessageVoBuilder id(String id) {
        this.id = id;
        return this;
    }

    public MessageVoBuilder type(MessageTypeEnum type) {
        this.type = type;
        return this;
    }

    public MessageVoBuilder catalog(MessageCatalogEnum catalog) {
        this.catalog = catalog;
        return this;
    }

    public MessageVoBuilder priority(int priority) {
        this.priority = priority;
        return this;
    }

    public MessageVoBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }

    public MessageVoBuilder title(String title) {
        this.title = title;
        return this;
    }

    public MessageVoBuilder content(String content) {
        this.content = content;
        return this;
    }

    public MessageVoBuilder time(long time) {
        this.time = time;
        return this;
    }

    public MessageVoBuilder hint(String hint) {
        this.hint = hint;
        return this;
    }

    public MessageVoBuilder autoCancelAddToDo(boolean autoCancelAddToDo) {
        this.autoCancelAddToDo = autoCancelAddToDo;
        return this;
    }

    public MessageVoBuilder btnBodyAction(UserActionVO btnBodyAction) {
        this.btnBodyAction = btnBodyAction;
        return this;
    }

    public MessageVoBuilder btnFirstAction(UserActionVO btnFirstAction) {
        this.btnFirstAction = btnFirstAction;
        return this;
    }

    public MessageVoBuilder btnSecondAction(UserActionVO btnSecondAction) {
        this.btnSecondAction = btnSecondAction;
        return this;
    }

    public MessageVoBuilder voiceStr(String[] voiceStr) {
        this.voiceStr = voiceStr;
        return this;
    }

    public MessageVoBuilder data(Object data) {
        this.data = data;
        return this;
    }

    public MessageVoBuilder version(Integer version) {
        this.version = version;
        return this;
    }

    /**
     * build may be called more than once; each call creates a new MessageVO from the current field
     * values. The argument order must match the MessageVO constructor's parameter order. Several
     * neighbours share a type (priority and duration are ints, title, content and hint are
     * Strings, and the three buttons are UserActionVO), so a swap would still compile.
     */
    public MessageVO build() {
        return new MessageVO(this.id, this.type, this.catalog, this.priority, this.duration, this.title, this.content,
                this.time, this.hint, this.autoCancelAddToDo, this.btnBodyAction, this.btnFirstAction,
                this.btnSecondAction, this.voiceStr, this.data, this.version);
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints the voice strings themselves rather than the array's identity
        // hash. The label text says MessageVOBuilder even though the class is MessageVoBuilder.
        return "MessageVO.MessageVOBuilder(id=" + this.id + ", type=" + this.type + ", catalog=" + this.catalog
                + ", priority=" + this.priority + ", duration=" + this.duration + ", title=" + this.title
                + ", content=" + this.content + ", time=" + this.time + ", hint=" + this.hint
                + ", autoCancelAddToDo=" + this.autoCancelAddToDo + ", btnBodyAction=" + this.btnBodyAction
                + ", btnFirstAction=" + this.btnFirstAction + ", btnSecondAction=" + this.btnSecondAction
                + ", voiceStr=" + Arrays.deepToString(this.voiceStr) + ", data=" + this.data + ", version="
                + this.version + ")";
    }
}
