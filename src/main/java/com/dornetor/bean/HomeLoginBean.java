package com.dornetor.bean;

/**
 * Holds result, status and message strings, each readable through a getter and never assigned
 * inside this class.
 */
public class HomeLoginBean {

    private String result;
    private String status;
    private String message;

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
