/*
 * One message tab: title, message count, catalog code and selection state. Instances come from
 * MessageTabBuilder. Count and selection can still be changed afterwards, and getTitleWithCount
 * builds the displayed label.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;

public class MessageTab {

    /**
     * Read from MessageCatalogEnum once, when the class is initialized.
     */
    public final static int ALL_CATALOG_CODE = MessageCatalogEnum.ALL.getCatalogCode();
    public final static int ORDER_CATALOG_CODE = MessageCatalogEnum.ORDER.getCatalogCode();
    public final static int SYSTEM_CATALOG_CODE = MessageCatalogEnum.SYSTEM.getCatalogCode();

    /**
     * 标题
     */
    private String title;
    /**
     * 对应的消息数量
     */
    private int count;
    /**
     * 消息类型
     */
    private int catalogCode;
    /**
     * 是否选中状态
     */
    private boolean selected;

    public static MessageTabBuilder builder() {
        return new MessageTabBuilder();
    }

    /**
     * Package-private, so tabs are created through builder(). The builder has no setter for
     * selected, so every new tab starts unselected.
     */
    MessageTab(MessageTabBuilder messageTabVOBuilder) {
        this.title = messageTabVOBuilder.title;
        this.setCount(messageTabVOBuilder.count);
        this.catalogCode = messageTabVOBuilder.catalogCode;
        this.setSelected(messageTabVOBuilder.selected);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns this so count updates can be chained.
     */
    public MessageTab setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * A title of "Order" with count 3 gives "Order(3)"; a null title gives "null(3)".
     */
    public String getTitleWithCount() {
        return this.title + "(" + this.count + ")";
    }

    public int getCatalogCode() {
        return catalogCode;
    }
}
