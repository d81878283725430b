package com.dornetor.bean;

import java.util.List;

/**
 * Holds a result string and a list of DataBean entries. Each entry has a businessType, a title,
 * three separate text fields content1 to content3, an image and a homeImage. Getters are the only
 * access, so unfilled fields read as null.
 */
public class NewBusinessBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String businessType;
        private String title;
        /**
         * content1, content2 and content3 are separate fields, not a list, so a fourth block of
         * content would need a new field.
         */
        private String content1;
        private String content2;
        private String content3;
        private String image;
        private String homeImage;

        public String getBusinessType() {
            return businessType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getContent3() {
            return content3;
        }

        public String getImage() {
            return image;
        }

        public String getHomeImage() {
            return homeImage;
        }
    }
}
