/*
 * Holds a result string and a single DataBean with balance, couponCount and integral. All three
 * are strings, so a caller must parse them before doing any arithmetic.
 */
package com.dornetor.bean;

public class UserDataBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private String couponCount;
        private String integral;

        public String getBalance() {
            return balance;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
