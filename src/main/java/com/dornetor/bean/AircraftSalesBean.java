/*
 * Reply of getAircraftSales and getMyAircraftSales: a result string and a list of DataBean rows,
 * all filled by Gson by field name. data stays null when the key is missing and is empty when the
 * list is [].
 */
package com.dornetor.bean;

import java.util.List;

public class AircraftSalesBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The class is static nested, so Gson can create rows without an enclosing instance.
     */
    public static class DataBean {
        private String brand;
        private String model;
        private String icon;
        private String aircraftSalesId;
        private String title;
        private String url;

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getIcon() {
            return icon;
        }

        public String getAircraftSalesId() {
            return aircraftSalesId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
