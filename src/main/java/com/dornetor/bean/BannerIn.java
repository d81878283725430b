/*
 * A request object holding one type value, with a setter only.
 */
package com.dornetor.bean;

public class BannerIn {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
