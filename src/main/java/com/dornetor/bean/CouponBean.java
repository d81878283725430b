/*
 * Only the nested DataBean carries state: four text fields for a coupon's description, amounts and
 * end time. Each is readable through a getter and never assigned inside this class.
 */
package com.dornetor.bean;

public class CouponBean {

    public static class DataBean {
        private String description;
        private String fillMoney;
        private String money;
        private String endTime;

        public String getDescription() {
            return description;
        }

        public String getFillMoney() {
            return fillMoney;
        }

        public String getMoney() {
            return money;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
