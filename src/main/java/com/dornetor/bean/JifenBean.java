package com.dornetor.bean;

import java.util.List;

/**
 * Holds a result string and two lists of history entries: IntegralDetailBean rows for integral
 * changes and BalanceDetailBean rows for balance changes. Each row pairs an amount text with a
 * createTime, remarks and an int type. Only getters exist, so lists stay null and types stay 0
 * until filled from outside the class.
 */
public class JifenBean {

    private String result;
    private List<IntegralDetailBean> integralDetail;
    private List<BalanceDetailBean> balanceDetail;

    public String getResult() {
        return result;
    }

    public List<IntegralDetailBean> getIntegralDetail() {
        return integralDetail;
    }

    public List<BalanceDetailBean> getBalanceDetail() {
        return balanceDetail;
    }

    public static class BalanceDetailBean {
        /**
         * type is an int, not text. An entry that was never filled reads as 0, which a caller
         * cannot tell apart from a real type 0.
         */
        private int type;
        private String balanceDetail;
        private String balance;
        private String createTime;
        private String remarks;

        public int getType() {
            return type;
        }

        public String getBalanceDetail() {
            return balanceDetail;
        }

        public String getBalance() {
            return balance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemarks() {
            return remarks;
        }
    }

    public static class IntegralDetailBean {
        private String integral;
        private String createTime;
        private int type;
        private String integralDetail;
        private String remarks;

        public String getIntegral() {
            return integral;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public String getIntegralDetail() {
            return integralDetail;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
