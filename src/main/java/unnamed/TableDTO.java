/*
 * Serializable record for one dining table: name, area, order, waiter and staff, guest count,
 * amount due and remarks. Lombok @Data generates accessors, equals, hashCode and toString. The
 * other two annotations add an all-args and a no-args constructor.
 */
package unnamed;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 餐桌数据对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TableDTO implements Serializable {
    /**
     * 餐桌名称
     */
    private String name;
    /**
     * 餐桌区域Id
     */
    private int areaId;
    /**
     * 餐桌Id
     */
    private long tableId;
    /**
     * 餐桌订单Id
     */
    private String orderId;
    /**
     * 开台员工Id
     */
    private int waiterId;
    /**
     * 员工名字
     */
    private String waiterName;
    /**
     * 顾客数量
     */
    private int customerCount;
    /**
     * 联台属性
     */
    private boolean union = false;
    /**
     * 订单版本号
     */
    private int orderVersion;
    /**
     * 应收金额
     */
    private long receivable;
    /**
     * 服务员工号
     */
    private long staffId;
    /**
     * 服务员岗位Id
     */
    private long positionId;
    /**
     * 是否服务员提成
     */
    private boolean isCommission;
    private String staffName;
    /**
     * 备注
     */
    private String remarks;

    /**
     * TableDTOBuilder.build calls the all-args constructor by position. That constructor follows
     * this class's field order, so reordering fields here changes how the builder's values are
     * assigned.
     */
    public static TableDTOBuilder builder() {
        return new TableDTOBuilder();
    }
}
