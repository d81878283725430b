/*
 * Carries a result string and a nested DataBean with email, phone and qq fields. Every field is
 * read through a getter, and none is assigned by code in this class.
 */
package com.dornetor.bean;

public class CustomerServiceBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String email;
        private String phone;
        private String qq;

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getQq() {
            return qq;
        }
    }
}
