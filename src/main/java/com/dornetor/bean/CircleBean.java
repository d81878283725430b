/*
 * Shared reply type of getIntegralByShare, getReleaseShowComment, getShowZan and getUpToken. Each
 * reply fills only the keys it carries, and the rest stay null.
 */
package com.dornetor.bean;

public class CircleBean {

    private String result;
    private String integralState;
    private String status;
    private String upToken;

    public String getResult() {
        return result;
    }

    public String getIntegralState() {
        return integralState;
    }

    public String getStatus() {
        return status;
    }

    public String getUpToken() {
        return upToken;
    }
}
