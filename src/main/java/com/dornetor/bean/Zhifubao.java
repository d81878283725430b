/*
 * Write-only holder of a payment request: user id, total amount, pay type state and order id. Only
 * setters are declared, and total_amount stays null until set.
 */
package com.dornetor.bean;

public class Zhifubao {

    private int userid;
    private Double total_amount;
    private String payTypeState;
    private String orderId;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setTotal_amount(Double total_amount) {
        this.total_amount = total_amount;
    }

    public void setPayTypeState(String payTypeState) {
        this.payTypeState = payTypeState;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
