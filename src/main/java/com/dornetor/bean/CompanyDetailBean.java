/*
 * Holds a company's detail record: a result string plus a nested DataBean of text fields such as
 * address, phone, images, service time and route planning. Callers read result and data through
 * getters. The only setter is for id, and no getter exposes id, so id goes in but cannot be read
 * back through this class.
 */
package com.dornetor.bean;

public class CompanyDetailBean {

    private String id;
    private String result;
    /**
     * No method here assigns this nested record, so getData returns null until something outside
     * the class fills it.
     */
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
        private String companyFingerpost;
        private String companyImg;
        private String companyName;
        private String companyTel;
        private String logo;
        private String routePlanning;
        private String serviceTime;
        private String specialScenic;

        public String getCompanyAddr() {
            return companyAddr;
        }

        public String getCompanyDetail() {
            return companyDetail;
        }

        public String getCompanyFingerpost() {
            return companyFingerpost;
        }

        public String getCompanyImg() {
            return companyImg;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public String getLogo() {
            return logo;
        }

        public String getRoutePlanning() {
            return routePlanning;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getSpecialScenic() {
            return specialScenic;
        }
    }
}
