/*
 * Holds nickname and figureurl_1 strings, read through getters only.
 */
package com.dornetor.bean;

public class QQUserInfo {

    private String nickname;
    private String figureurl_1;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_1() {
        return figureurl_1;
    }
}
