/*
 * Holds a status string and a list of DataBean items whose fields mirror those of
 * NewsBean.DataBean, plus createTime and minus the collect count. Unlike most of these holders it
 * reports its outcome through status rather than result. There are getters only, so the values
 * come from outside the class.
 */
package com.dornetor.bean;

import java.util.List;

public class NewsEntry {

    private List<DataBean> data;
    private String status;

    public List<DataBean> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {
        private String collectionState;
        private String content;
        private String createTime;
        private String newsId;
        private String photo;
        private String title;
        private String type;
        private String url;

        public String getCollectionState() {
            return collectionState;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
