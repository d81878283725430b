/*
 * Holds a result string, a message and a list of DataBean order rows. Each row carries state, two
 * order ids, title, time, model, amount, trainIcon, contact, contact number and creation date, all
 * through getters only.
 */
package com.dornetor.bean;

import java.util.List;

public class TrainOrderByBean {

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
        /**
         * State is a String here, while OrderByBean.DataBean keeps its state as an int, so code
         * moving between the two must convert.
         */
        private String state;
        /**
         * OrderId and orderId2 are independent strings, and nothing here relates one to the other.
         */
        private String orderId2;
        private String title;
        private String time;
        private String model;
        private String amount;
        private String trainIcon;
        private String orderId;
        private String contact;
        private String contactNumber;
        private String createDate;

        public String getState() {
            return state;
        }

        public String getOrderId2() {
            return orderId2;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getModel() {
            return model;
        }

        public String getAmount() {
            return amount;
        }

        public String getTrainIcon() {
            return trainIcon;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getContact() {
            return contact;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
