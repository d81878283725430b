/*
 * Holds a result string and a list of DataBean entries, each with a company id and name, train id,
 * baoMingPrice, company detail, model and companyImg. All values are strings, exposed through
 * getters only.
 */
package com.dornetor.bean;

import java.util.List;

public class SchoolBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String companyId;
        private String trainId;
        /**
         * BaoMingPrice is a String, so it must be parsed before use in any calculation.
         */
        private String baoMingPrice;
        private String companyName;
        private String companyDetail;
        private String model;
        private String companyImg;

        public String getCompanyId() {
            return companyId;
        }

        public String getTrainId() {
            return trainId;
        }

        public String getBaoMingPrice() {
            return baoMingPrice;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyDetail() {
            return companyDetail;
        }

        public String getModel() {
            return model;
        }

        public String getCompanyImg() {
            return companyImg;
        }
    }
}
