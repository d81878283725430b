package com.dornetor.bean;

import java.util.List;

/**
 * Holds a result string and a list of DataBean entries, each with aircraftLeaseId, title, model,
 * brand, url and icon as text. Getters are the only access, so the list stays null until filled
 * from outside the class.
 */
public class LeaseBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String aircraftLeaseId;
        private String title;
        private String model;
        private String brand;
        private String url;
        private String icon;

        public String getAircraftLeaseId() {
            return aircraftLeaseId;
        }

        public String getTitle() {
            return title;
        }

        public String getModel() {
            return model;
        }

        public String getBrand() {
            return brand;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }
    }
}
