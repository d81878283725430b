/*
 * Holds two public string fields, nickname and headimgurl, and no behaviour.
 */
package com.dornetor.bean;

public class WeiXinInfo {

    public String nickname;
    public String headimgurl;
}
