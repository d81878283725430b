package com.dornetor.bean;

/**
 * Flat record with result, message, amount2 and orderId as text. Each is readable through a
 * getter, and none is assigned by code in this class.
 */
public class HomeBean {

    private String result;
    private String message;
    private String amount2;
    private String orderId;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getAmount2() {
        return amount2;
    }

    public String getOrderId() {
        return orderId;
    }
}
