/*
 * Reply of getCommunityByHomePage: a result and a list of posts. Each post carries its text, the
 * author's name and icon, a creation time, a like count and state, an image list and an imageType.
 */
package com.dornetor.bean;

import java.util.List;

public class CommunityBean {

    private String result;
    private List<ShowBean> show;

    public String getResult() {
        return result;
    }

    public List<ShowBean> getShow() {
        return show;
    }

    public static class ShowBean {
        private String content;
        private String userName;
        private String createTime;
        /**
         * The like count is a String, so arithmetic on it needs parsing first.
         */
        private String zanNum;
        /**
         * This list is null when the key is absent and empty for []; either way, the post has no
         * pictures.
         */
        private List<String> image;
        /**
         * imageType is set per post, unlike BannerBean's single value for the whole reply.
         */
        private String imageType;
        private String zanState;
        private String userIcon;

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getZanNum() {
            return zanNum;
        }

        public List<String> getImage() {
            return image;
        }

        public String getImageType() {
            return imageType;
        }

        public String getZanState() {
            return zanState;
        }

        public String getUserIcon() {
            return userIcon;
        }
    }
}
