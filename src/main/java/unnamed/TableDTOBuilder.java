/*
 * Fluent builder for TableDTO. Each method stores one value and returns the builder. build passes
 * all fifteen values by position to TableDTO's all-args constructor. Fields that are never set
 * keep Java defaults: null strings, zero numbers and false flags. That also matches the false
 * initializer on union.
 */
package unnamed;

public class TableDTOBuilder {
    private String name;
    private int areaId;
    private long tableId;
    private String orderId;
    private int waiterId;
    private String waiterName;
    private int customerCount;
    private boolean union;
    private int orderVersion;
    private long receivable;
    private long staffId;
    private long positionId;
    private boolean isCommission;
    private String staffName;
    private String remarks;

    /**
     * Package-private, so callers obtain a builder through TableDTO.builder().
     */
    TableDTOBuilder() {
    }

    public TableDTOBuilder name(String name) {
        this.name = name;
        return this;
    }

    public TableDTOBuilder areaId(int areaId) {
        this.areaId = areaId;
        return this;
    }

    public TableDTOBuilder tableId(long tableId) {
        this.tableId = tableId;
        return this;
    }

    public TableDTOBuilder orderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public TableDTOBuilder waiterId(int waiterId) {
        this.waiterId = waiterId;
        return this;
    }

    public TableDTOBuilder waiterName(String waiterName) {
        this.waiterName = waiterName;
        return this;
    }

    public TableDTOBuilder customerCount(int customerCount) {
        this.customerCount = customerCount;
        return this;
    }

    public TableDTOBuilder union(boolean union) {
        this.union = union;
        return this;
    }

    public TableDTOBuilder orderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
        return this;
    }

    public TableDTOBuilder receivable(long receivable) {
        this.receivable = receivable;
        return this;
    }

    public TableDTOBuilder staffId(long staffId) {
        this.staffId = staffId;
        return this;
    }

    public TableDTOBuilder positionId(long positionId) {
        this.positionId = positionId;
        return this;
    }

    public TableDTOBuilder isCommission(boolean isCommission) {
        this.isCommission = isCommission;
        return this;
    }

    public TableDTOBuilder staffName(String staffName) {
        this.staffName = staffName;
        return this;
    }

    public TableDTOBuilder remarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public TableDTO build() {
        // Arguments are positional and several neighbours share a type: receivable, staffId and
        // positionId are all long, and staffName and remarks are both String. A reordering in
        // either class would still compile and silently swap values, for example a staff id ending
        // up in receivable. Each call creates a new TableDTO from the builder's current values, so
        // one builder can produce several objects.
        return new TableDTO(name, areaId, tableId, orderId, waiterId, waiterName, customerCount, union, orderVersion, receivable, staffId, positionId, isCommission, staffName, remarks);
    }

    @java.lang.Override
    public String toString() {
        // Prints the builder's current values, with unset strings shown as null.
        return "TableDTO.TableDTOBuilder(name=" + this.name + ", areaId=" + this.areaId + ", tableId=" + this.tableId + ", orderId=" + this.orderId + ", waiterId=" + this.waiterId + ", waiterName=" + this.waiterName + ", customerCount=" + this.customerCount + ", union=" + this.union + ", orderVersion=" + this.orderVersion + ", receivable=" + this.receivable + ", staffId=" + this.staffId + ", positionId=" + this.positionId + ", isCommission=" + this.isCommission + ", staffName=" + this.staffName + ", remarks=" + this.remarks + ")";
    }
}
