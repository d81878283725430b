/*
 * Pairs a settable id and trainId with a read-only result and a single DataBean. The id and
 * trainId are never read back inside the class, while the DataBean exposes amount, companyState,
 * icon, model, time, title and title2.
 */
package com.dornetor.bean;

public class TrainOrder {

    private String id;
    private String trainId;
    private String result;
    private DataBean data;

    public void setId(String id) {
        this.id = id;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        /**
         * CompanyState is a primitive int, so it reads 0 when never assigned. In PaySuccessTwoBean
         * the same name is a String.
         */
        private int companyState;
        private String icon;
        private String model;
        private String time;
        private String title;
        private String title2;

        public String getAmount() {
            return amount;
        }

        public int getCompanyState() {
            return companyState;
        }

        public String getIcon() {
            return icon;
        }

        public String getModel() {
            return model;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle2() {
            return title2;
        }
    }
}
