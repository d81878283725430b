/*
 * Holds a result string, a message and a list of DataBean user records. Each record carries audit
 * state, balance, icon, nickname, phone, type, user id and user name. The data is a list even
 * though its entries describe users one record at a time, so a caller must check for null or empty
 * before taking the first entry.
 */
package com.dornetor.bean;

import java.util.List;

public class RegisteredBean {

    private String result;
    private List<DataBean> data;
    private String message;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String auditState;
        private String balance;
        private String icon;
        private String nickName;
        private String phone;
        private String type;
        private String userId;
        private String userName;

        public String getAuditState() {
            return auditState;
        }

        public String getBalance() {
            return balance;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
