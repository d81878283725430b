/*
 * Pairs a settable id with a read-only result and data. The id can be set but is never read back
 * inside the class, while result and data can be read but are never set here. Data is a single
 * DataBean holding company address, detail, image and tel, plus a nested list of TrainListBean
 * entries.
 */
package com.dornetor.bean;

import java.util.List;

public class SchoolDetail {

    private String id;
    private String result;
    private DataBean data;

    public void setId(String id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String companyAddr;
        private String companyDetail;
        private String companyImg;
        private String companyTel;
        /**
         * The trainList stays null if never filled, so a caller iterating it must check for null
         * first.
         */
        private List<TrainListBean> trainList;

        public String getCompanyAddr() {
            return companyAddr;
        }

        public String getCompanyDetail() {
            return companyDetail;
        }

        public String getCompanyImg() {
            return companyImg;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public List<TrainListBean> getTrainList() {
            return trainList;
        }

        /**
         * Each entry exposes id, title, time, price, count, icon and baoMingPrice, all as strings.
         * Price and baoMingPrice are separate fields, and this class does not derive one from the
         * other.
         */
        public static class TrainListBean {
            private String id;
            private String title;
            private String time;
            private String price;
            private String count;
            private String icon;
            private String baoMingPrice;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getPrice() {
                return price;
            }

            public String getCount() {
                return count;
            }

            public String getIcon() {
                return icon;
            }

            public String getBaoMingPrice() {
                return baoMingPrice;
            }
        }
    }
}
