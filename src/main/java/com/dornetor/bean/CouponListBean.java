/*
 * The outer class holds nothing. Its nested DataBean carries fillMoney, money, endTime and
 * couponNum as text, exposed by getters only, so values must be placed from outside the class.
 */
package com.dornetor.bean;

public class CouponListBean {

    public static class DataBean {
        private String fillMoney;
        private String money;
        private String endTime;
        private String couponNum;

        public String getFillMoney() {
            return fillMoney;
        }

        public String getMoney() {
            return money;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCouponNum() {
            return couponNum;
        }
    }
}
