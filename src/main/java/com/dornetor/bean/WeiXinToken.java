/*
 * Read-only pair of strings, openid and access_token; no method here sets them.
 */
package com.dornetor.bean;

public class WeiXinToken {

    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
