/*
 * Immutable holder of three account figures as strings: balance, integral and couponCount, set
 * once by the constructor and only read through getters.
 */
package com.dornetor.bean;

public class UserDataEvent {

    private String balance;
    private String integral;
    private String couponCount;

    public UserDataEvent(String balance, String integral, String couponCount) {
        this.balance = balance;
        this.integral = integral;
        this.couponCount = couponCount;
    }

    public String getBalance() {
        return balance;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCouponCount() {
        return couponCount;
    }
}
