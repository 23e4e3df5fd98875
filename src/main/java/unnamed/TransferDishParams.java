/*
 * Mutable parameter bean for moving dishes from a source table and order to a target table and
 * order. It also carries a member card, guest count, staff list, empty-table flag, target area and
 * remarks. Getters and setters only read and write fields, with no validation. toString prints
 * every field under the label TransferDishParamsBean.
 */
package unnamed;

import java.util.List;

/**
 * 转菜参数对象
 */
public class TransferDishParams {
    /**
     * 原餐桌Id
     */
    private long sourceTableBaseId;
    /**
     * 目标餐桌Id
     */
    private long targetTableBaseId;
    /**
     * 原订单号
     */
    private String sourceOrderId;
    /**
     * 目标订单号
     */
    private String targetOrderId;
    /**
     * 会员号
     */
    private long vipCardId;

    /**
     * 用餐人数
     */
    private int customerCount;

    /**
     * 转入的店员id
     */
    private List<Long> staffList;

    /**
     * 目标餐桌是否需要开台到空闲餐桌餐台
     */
    private boolean isTransferToEmptyTable;

    /**
     * 目标餐桌区域id
     */
    private int targrtAreaId;

    /**
     * 目标餐桌备注信息
     */
    private String remarks;

    /**
     * Fields that are never set read back as Java defaults: 0 for ids, counts and area, null for
     * strings and the staff list, and false for the empty-table flag.
     */
    public long getSourceTableBaseId() {
        return sourceTableBaseId;
    }

    public long getTargetTableBaseId() {
        return targetTableBaseId;
    }

    public long getVipCardId() {
        return vipCardId;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public String getSourceOrderId() {
        return sourceOrderId;
    }

    public String getTargetOrderId() {
        return targetOrderId;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     * setStaffList stores the caller's list the same way.
     */
    public List<Long> getStaffList() {
        return staffList;
    }

    public boolean isTransferToEmptyTable() {
        return isTransferToEmptyTable;
    }

    public int getTargrtAreaId() {
        return targrtAreaId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setSourceTableBaseId(long sourceTableBaseId) {
        this.sourceTableBaseId = sourceTableBaseId;
    }

    public void setTargetTableBaseId(long targetTableBaseId) {
        this.targetTableBaseId = targetTableBaseId;
    }

    public void setVipCardId(long vipCardId) {
        this.vipCardId = vipCardId;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public void setStaffList(List<Long> staffList) {
        this.staffList = staffList;
    }

    public void setSourceOrderId(String sourceOrderId) {
        this.sourceOrderId = sourceOrderId;
    }

    public void setTargetOrderId(String targetOrderId) {
        this.targetOrderId = targetOrderId;
    }

    /**
     * The property name drops the field's is prefix: the setter is setTransferToEmptyTable and the
     * getter is isTransferToEmptyTable.
     */
    public void setTransferToEmptyTable(boolean transferToEmptyTable) {
        isTransferToEmptyTable = transferToEmptyTable;
    }

    public void setTargrtAreaId(int targrtAreaId) {
        this.targrtAreaId = targrtAreaId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so sourceOrderId "A1" prints as
        // sourceOrderId='A1' and an unset one as 'null'. The staff list uses its own toString, or
        // prints null when unset.
        return "TransferDishParamsBean{" +
                "sourceTableBaseId=" + sourceTableBaseId +
                ", targetTableBaseId=" + targetTableBaseId +
                ", sourceOrderId='" + sourceOrderId + '\'' +
                ", targetOrderId='" + targetOrderId + '\'' +
                ", vipCardId=" + vipCardId +
                ", customerCount=" + customerCount +
                ", staffList=" + staffList +
                ", isTransferToEmptyTable=" + isTransferToEmptyTable +
                ", targrtAreaId=" + targrtAreaId +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
