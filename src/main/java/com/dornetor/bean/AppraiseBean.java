/*
 * Models an appraisal list response: a message, result and status envelope around a list of
 * DataBean entries. Each entry holds only String fields plus a list of image strings. Nothing is
 * parsed or checked. toString nests, because the list prints each entry through DataBean.toString.
 */
package com.dornetor.bean;

import java.util.List;

public class AppraiseBean {

    private String message;
    private String result;
    private String status;
    /**
     * Stays null until setData is called; an empty reply and a missing list are therefore
     * different states that callers must both handle.
     */
    private List<DataBean> data;

    /**
     * The data list prints through List.toString, which calls each entry's toString, giving
     * data=[DataBean{...}, DataBean{...}], or data=null when the list was never set.
     */
    @Override
    public String toString() {
        return "AppraiseBean{" +
                "message='" + message + '\'' +
                ", result='" + result + '\'' +
                ", status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created without an enclosing AppraiseBean. Its
     * accessors capitalise the letter after get, as in getEIcon for eIcon.
     */
    public static class DataBean {

        private String eIcon;
        private String eRemarks;
        /**
         * Held as a String here, while FlightExperienceDetailBean.AppraiseBean keeps its
         * appraiseLevel as an int, so code moving values between the two must convert.
         */
        private String appraiseLevel;
        private String userIcon;
        private String reply;
        private String userName;
        private String eTitle;
        private String appraiseContent;
        private String url;
        private String appraiseDate;
        /**
         * Null until set, not an empty list; check for null before iterating.
         */
        private List<String> images;

        /**
         * Prints all 11 fields; images prints through List.toString, for example images=[a, b], or
         * images=null when unset.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "eIcon='" + eIcon + '\'' +
                    ", eRemarks='" + eRemarks + '\'' +
                    ", appraiseLevel='" + appraiseLevel + '\'' +
                    ", userIcon='" + userIcon + '\'' +
                    ", reply='" + reply + '\'' +
                    ", userName='" + userName + '\'' +
                    ", eTitle='" + eTitle + '\'' +
                    ", appraiseContent='" + appraiseContent + '\'' +
                    ", url='" + url + '\'' +
                    ", appraiseDate='" + appraiseDate + '\'' +
                    ", images=" + images +
                    '}';
        }

        public String getEIcon() {
            return eIcon;
        }

        public void setEIcon(String eIcon) {
            this.eIcon = eIcon;
        }

        public String getERemarks() {
            return eRemarks;
        }

        public void setERemarks(String eRemarks) {
            this.eRemarks = eRemarks;
        }

        public String getAppraiseLevel() {
            return appraiseLevel;
        }

        public void setAppraiseLevel(String appraiseLevel) {
            this.appraiseLevel = appraiseLevel;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getETitle() {
            return eTitle;
        }

        public void setETitle(String eTitle) {
            this.eTitle = eTitle;
        }

        public String getAppraiseContent() {
            return appraiseContent;
        }

        public void setAppraiseContent(String appraiseContent) {
            this.appraiseContent = appraiseContent;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAppraiseDate() {
            return appraiseDate;
        }

        public void setAppraiseDate(String appraiseDate) {
            this.appraiseDate = appraiseDate;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this entry.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
