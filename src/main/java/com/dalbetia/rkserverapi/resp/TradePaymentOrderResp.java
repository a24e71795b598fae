/*
 * Answer holding TradePaymentOrder rows; setList lets callers build one without parsing.
 */
package com.dalbetia.rkserverapi.resp;

import java.util.List;

public class TradePaymentOrderResp extends BaseResp {

    private List<TradePaymentOrder> list;

    public List<TradePaymentOrder> getList() {
        return list;
    }

    public void setList(List<TradePaymentOrder> list) {
        this.list = list;
    }
}
