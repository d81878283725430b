/*
 * Holds a result string and a list of DataBean entries, each describing one offering with title,
 * experience id, city, time, model, price, brand, remarks, url, image and icon as text. Fields are
 * read through getters only, so the list and its entries stay null until filled from outside the
 * class.
 */
package com.dornetor.bean;

import java.util.List;

public class ExprerienceFlightBean {

    private String result;
    /**
     * This can be null rather than an empty list when nothing filled it, so callers iterating it
     * should check first.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String experienceId;
        private String city;
        private String time;
        private String model;
        /**
         * Price is kept as text, so any arithmetic requires the caller to parse it.
         */
        private String price;
        private String brand;
        private String remarks;
        private String url;
        private String image;
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getExperienceId() {
            return experienceId;
        }

        public String getCity() {
            return city;
        }

        public String getTime() {
            return time;
        }

        public String getModel() {
            return model;
        }

        public String getPrice() {
            return price;
        }

        public String getBrand() {
            return brand;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getIcon() {
            return icon;
        }
    }
}
