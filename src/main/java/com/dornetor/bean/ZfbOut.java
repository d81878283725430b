/*
 * Holds an orderStr string and an int result_code; result_code defaults to 0 until set.
 */
package com.dornetor.bean;

public class ZfbOut {
    private String orderStr;
    private int result_code;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

}
