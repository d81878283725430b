package com.dornetor.bean;

/**
 * Holds a result string and an icon string, both read-only through getters.
 */
public class IconBean {

    private String result;
    private String icon;

    public String getResult() {
        return result;
    }

    public String getIcon() {
        return icon;
    }
}
