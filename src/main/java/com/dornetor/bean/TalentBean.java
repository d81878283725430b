package com.dornetor.bean;

import java.util.List;

/**
 * Holds a result string, an image, a message and three separate lists, data, data1 and data2, all
 * of the same DataBean type. Each entry carries a talent id, title, sex, age, education, company,
 * pay, person count, contact and state, all as strings. No field is assigned inside the class.
 */
public class TalentBean {

    private String result;
    private List<DataBean> data;
    private String image;
    private String message;
    /**
     * Data, data1 and data2 share one element type but are independent fields. Any of them can be
     * null while the others are filled.
     */
    private List<DataBean> data2;
    private List<DataBean> data1;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData2() {
        return data2;
    }

    public List<DataBean> getData1() {
        return data1;
    }

    public static class DataBean {
        private String talentId;
        private String title;
        private String sex;
        private String age;
        private String education;
        private String company;
        /**
         * Pay and personNum are strings, so a caller must parse them before comparing or sorting
         * numerically.
         */
        private String pay;
        private String personNum;
        private String contact;
        private String state;

        public String getTalentId() {
            return talentId;
        }

        public String getTitle() {
            return title;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getEducation() {
            return education;
        }

        public String getCompany() {
            return company;
        }

        public String getPay() {
            return pay;
        }

        public String getPersonNum() {
            return personNum;
        }

        public String getContact() {
            return contact;
        }

        public String getState() {
            return state;
        }
    }
}
