/*
 * Holds a result string and a single DataBean with contact name, contactIdCard, contact number,
 * creation date and orderId2. All values are strings exposed through getters only, and none is
 * assigned inside the class.
 */
package com.dornetor.bean;

public class TrainOrderDetailBean {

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
        private String contactIdCard;
        private String contactNumber;
        private String createDate;
        private String orderId2;

        public String getContact() {
            return contact;
        }

        public String getContactIdCard() {
            return contactIdCard;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getOrderId2() {
            return orderId2;
        }
    }
}
