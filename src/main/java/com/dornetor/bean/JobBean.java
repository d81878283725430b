package com.dornetor.bean;

import java.util.List;

/**
 * Wraps a result string, one image and a list of DataBean postings. Each posting holds talentId,
 * title, sex, age, education, contact, pay, personNum, company and a list of strings named
 * socialBenefits2. All members are read through getters, and nothing here assigns them.
 */
public class JobBean {

    private String result;
    private List<DataBean> data;
    private String image;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getImage() {
        return image;
    }

    public static class DataBean {
        private String talentId;
        private String title;
        private String sex;
        /**
         * age is a primitive int, so an unfilled age reads as 0 rather than null.
         */
        private int age;
        private String education;
        private String contact;
        private String pay;
        private String personNum;
        private String company;
        /**
         * This nested list sits inside each entry and can be null independently of the outer data
         * list.
         */
        private List<String> socialBenefits2;

        public String getTalentId() {
            return talentId;
        }

        public String getTitle() {
            return title;
        }

        public String getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getEducation() {
            return education;
        }

        public String getContact() {
            return contact;
        }

        public String getPay() {
            return pay;
        }

        public String getPersonNum() {
            return personNum;
        }

        public String getCompany() {
            return company;
        }

        public List<String> getSocialBenefits2() {
            return socialBenefits2;
        }
    }
}
