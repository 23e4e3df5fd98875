package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

/**
 * 消息枚举类型 <br/>
 *
 * 具体的消息类型code
 *
 * 十进制：两位一级分类，两位二级分类; 每个一级分类下,有4级事件（严重、弹窗确认、条目展示、系统消息）
 * 10: 严重;11 二级分类:弹窗确认
 * 12 二级分类:条目展示
 * 13 二级分类:系统消息
 * 14 二级分类:支付等功能
 * 15 二级分类:营运消息
 *
 */
@Keep
public enum MessageTypeEnum {




    /**
     * 消息触发语音<br/>
     * code 为 1
     */
    ONLY_VOICE(0,1,"直接播放语音"),


    //----------------------------------以下为（严重）事件类型----------------------------------------------------//

    /**
     * 网络连接断开;
     * code 为 1001
     */
    NETWORK_DISCONNECT(10, 1, "网络连接断开"),


    /**
     * 长时间断网警告;
     * code 为 1002
     */
    NETWORK_LOSS_LONG_WARING(10, 2, "长时间断网警告"),

    /**
     * 断网修改时间警告;
     * code 为 1003
     */
    NETWORK_DISCONNECT_TIME_CHAKGE(10,3,"断网修改时间警告"),
    //----------------------------------以上为（严重）事件类型----------------------------------------------------

    //----------------------------------以下为（弹窗确认）事件类型----------------------------------------------------

    /**
     * 打印机断开连接;
     * code 为 1101
     */
    PRINT_DISCONNECT(11,1,"打印机连接断开"),

    //----------------------------------以上为（弹窗确认）事件类型----------------------------------------------------

    //----------------------------------以下为（条目展示）事件类型----------------------------------------------------
    /**
     * 扫码点餐\自动接单
     * code 为 1201
     */
    ONLINE_ORDER_AUTO_RECEIPT(12,1,"扫码点餐_自动接单"),

    /**
     * 扫码点餐\手动接单
     * code 为 1202
     */
    ONLINE_ORDER_HAND_RECEIPT(12,2,"扫码点餐_手动接单"),

    /**
     * 扫码点餐\接单异常情况
     * code 为 1203
     */
    ONLINE_ORDER_UNUSUAL(12,3,"扫码点餐_接单异常情况"),

    /**
     * 服务铃
     * code 为 1204
     */
    ONLINE_ORDER_REMIND(12,4,"服务铃"),
    /**
     * 扫码点餐\自助支付
     * code 为1205
     */
    ONLINE_ORDER_SELF_PAY(12, 5, "扫码点餐_自助支付"),
    /**
     * 扫码点餐\取消订单
     * code 为 1206
     */
    ONLINE_ORDER_CANCEL(12,6,"扫码点餐_订单取消"),
    /**
     * 扫码点餐\订单超时
     * code 为 1207
     */
    ONLINE_ORDER_TIMEOUT(12,7,"扫码点餐_订单超时"),
    //----------------------------------以上为（条目展示）事件类型----------------------------------------------------


    //----------------------------------以下为（系统消息）事件类型----------------------------------------------------
    /**
     * 外卖\自动接单
     * code 为 1301
     */
    WAIMAI_AUTO_RECEIPT(13,1,"美团外卖_自动接单"),

    /**
     * 外卖\手动接单
     * code 为 1302
     */
    WAIMAI_HAND_RECEIPT(13,2,"美团外卖_手动接单"),

    /**
     * 外卖\退款
     * code 为 1303
     */
    WAIMAI_REFUND(13,3,"美团外卖_订单退款"),

    /**
     * 外卖\订单取消
     * code 为 1304
     */
    WAIMAI_CANCEL(13,4,"美团外卖_取消订单"),
    /**
     * 外卖\订单超时
     * code 为 1305
     */
    WAIMAI_TIMEOUT(13,5,"美团外卖_订单超时"),
    /**
     * 饿了么外卖\自动接单
     * code 为 1321
     */
    ELEME_WAIMAI_AUTO_RECEIPT(13,21,"e外卖_自动接单"),

    /**
     * 饿了么外卖\手动接单
     * code 为 1322
     */
    ELEME_WAIMAI_HAND_RECEIPT(13,22,"e外卖_手动接单"),

    /**
     * 饿了么外卖\退款
     * code 为 1323
     */
    ELEME_WAIMAI_REFUND(13,23,"e外卖_订单退款"),

    /**
     * 饿了么外卖\订单取消
     * code 为 1324
     */
    ELEME_WAIMAI_CANCEL(13,24,"e外卖_取消订单"),
    /**
     * 饿了么外卖\订单超时
     * code 为 1325
     */
    ELEME_WAIMAI_TIMEOUT(13,25,"e外卖_订单超时"),
    //----------------------------------以上为（系统消息）事件类型----------------------------------------------------

    //----------------------------------以下为（支付等功能）事件类型----------------------------------------------------
    /**
     * 支付B扫C消息
     * code 为 1401
     */
    PAY_B_SCAN_C(14,1,"支付_B扫C"),

    /**
     * C扫B消息-副屏上扫码支付
     * code 为 1402
     */
    PAY_C_SCAN_B(14,2,"C扫B-副屏上扫码支付"),
    //----------------------------------以上为（支付等功能）事件类型----------------------------------------------------

    /**
     * 后端消息
     * code 为 1501
     */
    BACKEND_MSG(15, 1, "营运消息"),
    /**
     * The semicolon ends the constant list; new constants go above it.
     */
    ;








   /**
    * 消息级别编码
    */
   int typeCode;

   /**
    * 消息类型名称
    */
   String typeName;



    /**
     * The stored code is first level * 100 + second level; for example, (13,21) gives 1321 and
     * (0,1) gives 1. The second level must stay within 0-99, or codes collide: (12,100) would
     * equal (13,0) at 1300. Nothing here checks ranges or duplicates.
     */
    MessageTypeEnum(int typeCode, int subTypeCode, String typeName) {
        // 一级分类 * 100 + 二级分类
        this.typeCode = typeCode * 100 + subTypeCode;
        this.typeName = typeName;
    }

    /**
     * Returns the combined code. The first level is code / 100 and the second is code % 100; for
     * example, 1402 splits into 14 and 2.
     */
    public int getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }




}
