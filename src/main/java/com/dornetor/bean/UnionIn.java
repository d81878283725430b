/*
 * Collects userId and total strings through setters only. Nothing in the class reads them back.
 */
package com.dornetor.bean;

public class UnionIn {

    private String userId;
    private String total;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
