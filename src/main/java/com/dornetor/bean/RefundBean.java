/*
 * Holds a result string, a message and a single DataBean refund record. That record carries its
 * creation time, out refund number, refund money, reason and tel, all as strings. No field is
 * assigned inside the class.
 */
package com.dornetor.bean;

public class RefundBean {

    private String result;
    private DataBean data;
    private String message;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String createTimeTwo;
        private String outRefundNo;
        /**
         * Refund money is a String, so a caller must parse it before doing any arithmetic.
         */
        private String refundMoney;
        private String refundReason;
        private String tel;

        public String getCreateTimeTwo() {
            return createTimeTwo;
        }

        public String getOutRefundNo() {
            return outRefundNo;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getTel() {
            return tel;
        }
    }
}
