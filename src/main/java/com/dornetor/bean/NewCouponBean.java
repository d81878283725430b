package com.dornetor.bean;

import java.util.List;

/**
 * Holds a result string and a list of DataBean coupons. Each coupon has money, fillMoney, endTime,
 * couponUserId, manJian, couponName and id as text, read through getters only.
 */
public class NewCouponBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String fillMoney;
        private String endTime;
        /**
         * couponUserId and id are separate values, and HomeIn has a setter under each of these
         * names.
         */
        private String couponUserId;
        private String manJian;
        private String couponName;
        private String id;

        public String getMoney() {
            return money;
        }

        public String getFillMoney() {
            return fillMoney;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCouponUserId() {
            return couponUserId;
        }

        public String getManJian() {
            return manJian;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getId() {
            return id;
        }
    }
}
