/*
 * Holds a result string, a train process URL and a list of DataBean items. Each item carries its
 * id, title, url, icon, price, model and remarks, all as strings. The class has no constructor or
 * setters, so every field stays null until something outside the class assigns it, for example by
 * reflection.
 */
package com.dornetor.bean;

import java.util.List;

public class NewTrainBean {

    private String result;
    private String trainProcessUrl;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getTrainProcessUrl() {
        return trainProcessUrl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String trainId;
        private String title;
        private String url;
        private String icon;
        /**
         * Price is a String rather than a number, so a caller must parse it before doing any
         * arithmetic.
         */
        private String price;
        private String model;
        private String remarks;

        public String getTrainId() {
            return trainId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getModel() {
            return model;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
