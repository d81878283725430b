/*
 * Holds a result string and a list of DataBean messages, each with a url, title, content and
 * update time as strings, exposed through getters only.
 */
package com.dornetor.bean;

import java.util.List;

public class SysMessageBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String title;
        private String content;
        private String updateTime;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
