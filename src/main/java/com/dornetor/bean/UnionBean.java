/*
 * Holds two strings, result_code and tn, through plain accessors; both are null until set.
 */
package com.dornetor.bean;

public class UnionBean {

    private String result_code;
    private String tn;

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
