package com.dornetor.bean;

/**
 * Carries result, integral and balance as text. Getters read them, and nothing in this class
 * assigns them.
 */
public class IntegralByIdBean {

    private String result;
    private String integral;
    private String balance;

    public String getResult() {
        return result;
    }

    public String getIntegral() {
        return integral;
    }

    public String getBalance() {
        return balance;
    }
}
