/*
 * Carries a request to move goods within an order: the order id, the goods list, whether
 * campaign-related goods move too, and optionally a target table and extra TransferDishParams.
 */
package com.sankuai.win.event.shoppingcart;

import java.util.ArrayList;

import unnamed.Event;
import unnamed.TransferDishParams;

public class TransferGoodsEvent implements Event {

    private TransferDishParams bean;
    private ArrayList<String> goodsList;
    private String orderId;
    private boolean transferCampaignRelatedGoods;
    private int targetTableId;


    /**
     * In this short form targetTableId stays 0 and bean stays null, so readers must handle both
     * defaults.
     */
    public TransferGoodsEvent(String orderId, ArrayList<String> goodsList, boolean transferCampaignRelatedGoods) {
        this.orderId = orderId;
        // The caller's list is stored by reference, so later changes to that list show through
        // getGoodsList.
        this.goodsList = goodsList;
        this.transferCampaignRelatedGoods = transferCampaignRelatedGoods;
    }

    public TransferGoodsEvent(String orderId, ArrayList<String> goodsList, boolean transferCampaignRelatedGoods, int targetTableId, TransferDishParams transferDishParamsBean) {
        this.orderId = orderId;
        this.goodsList = goodsList;
        this.transferCampaignRelatedGoods = transferCampaignRelatedGoods;
        this.targetTableId = targetTableId;
        this.bean= transferDishParamsBean;
    }

    public ArrayList<String> getGoodsList() {
        return goodsList;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isTransferCampaignRelatedGoods() {
        return transferCampaignRelatedGoods;
    }

    public int getTargetTableId() {
        return targetTableId;
    }

    public TransferDishParams getBean() {
        return bean;
    }

    /**
     * Only bean can change after construction; none of the other fields has a setter.
     */
    public void setBean(TransferDishParams bean) {
        this.bean = bean;
    }
}
