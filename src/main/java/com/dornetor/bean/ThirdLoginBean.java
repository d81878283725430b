/*
 * Holds a status string and a single DataBean whose only field is a phone string. Both are exposed
 * through getters only.
 */
package com.dornetor.bean;

public class ThirdLoginBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
