/*
 * Holds a result string and a list of DataBean news items, each exposing its id, url, type,
 * collection state, title, collect count, photo and content through getters only. Nothing in the
 * class assigns a field, so every value is null until filled from outside.
 */
package com.dornetor.bean;

import java.util.List;

public class NewsBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String newsId;
        private String url;
        private String type;
        private String collectionState;
        private String title;
        /**
         * The count is kept as a String, so it must be parsed before it can be compared or
         * incremented.
         */
        private String collectNum;
        private String photo;
        private String content;

        public String getNewsId() {
            return newsId;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public String getCollectionState() {
            return collectionState;
        }

        public String getTitle() {
            return title;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getPhoto() {
            return photo;
        }

        public String getContent() {
            return content;
        }
    }
}
