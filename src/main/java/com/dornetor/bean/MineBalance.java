package com.dornetor.bean;

/**
 * Wraps a result string and one DataBean holding balance, integral and couponCount as text, read
 * through getters only. data stays null until filled from outside the class.
 */
public class MineBalance {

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
        private String integral;
        private String couponCount;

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
}
