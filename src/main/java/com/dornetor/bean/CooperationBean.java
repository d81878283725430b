/*
 * Wraps a result string and one nested DataBean of contact name, address and number, all read-only
 * here. No setters exist, so every getter returns null until the fields are filled from outside
 * the class.
 */
package com.dornetor.bean;

public class CooperationBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String contact;
        private String contactAddress;
        private String contactNumber;

        public String getContact() {
            return contact;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public String getContactNumber() {
            return contactNumber;
        }
    }
}
