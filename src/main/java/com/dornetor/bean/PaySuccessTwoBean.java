/*
 * Holds a result string and a single DataBean, not a list, describing one paid order. That record
 * carries its amount, company state, creation date, icon, model, two order ids, payment type, time
 * and title, all as strings and read-only.
 */
package com.dornetor.bean;

public class PaySuccessTwoBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String companyState;
        private String createDate2;
        private String icon;
        private String model;
        private String orderId;
        /**
         * OrderId and orderId2 are independent fields, and nothing here relates one to the other.
         */
        private String orderId2;
        private String payTypes2;
        private String time;
        private String title;

        public String getAmount() {
            return amount;
        }

        public String getCompanyState() {
            return companyState;
        }

        public String getCreateDate2() {
            return createDate2;
        }

        public String getIcon() {
            return icon;
        }

        public String getModel() {
            return model;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderId2() {
            return orderId2;
        }

        public String getPayTypes2() {
            return payTypes2;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
