package com.dornetor.bean;

/**
 * Wraps a result string and one DataBean carrying a contact address and number, three image
 * fields, remarks, a share url and a url. All fields are exposed by getters only, so each stays
 * null until filled from outside the class.
 */
public class HostedIndexBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String contactAddress;
        private String contactNumber;
        /**
         * image, image2 and image3 are independent fields, not a list, so any one may be null
         * while the others are set.
         */
        private String image;
        private String image2;
        private String image3;
        private String remarks;
        private String shareUrl;
        private String url;

        public String getContactAddress() {
            return contactAddress;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getImage() {
            return image;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
