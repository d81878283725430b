/*
 * Holds a result string and a list of DataBean posts. Each post carries its id, author name, id
 * and icon, content, creation time, image type, images, zan count, zanPerson list, zanState and a
 * list of CommentBean comments. Within a post only zanState can be changed from outside, and
 * within a comment only the name, user id and content can be changed.
 */
package com.dornetor.bean;

import java.util.List;

public class ShowAllListBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String showId;
        /**
         * ZanState is the one post field with a setter, which lets a caller update it in place on
         * an existing instance.
         */
        private String zanState;
        /**
         * ZanPerson, zanNum and zanState are independent fields. Changing one never updates the
         * others, so a caller that toggles zanState must adjust the count and the list itself.
         */
        private List<String> zanPerson;
        private List<CommentBean> comment;
        private String userName;
        private String content;
        private String createTime;
        private String userId;
        private String userIcon;
        private String imageType;
        private List<String> images;
        private String zanNum;

        public String getShowId() {
            return showId;
        }

        public String getZanState() {
            return zanState;
        }

        /**
         * Only the state string changes here. The count and the zanPerson list are left as they
         * were, so they can fall out of step with it.
         */
        public void setZanState(String zanState) {
            this.zanState = zanState;
        }

        public List<String> getZanPerson() {
            return zanPerson;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getImageType() {
            return imageType;
        }

        public List<String> getImages() {
            return images;
        }

        public String getZanNum() {
            return zanNum;
        }

        /**
         * Each comment exposes cuserName, cuserId, ccontent and cid. The first three have setters,
         * but cid has none, so a comment's id cannot be set from outside the class.
         */
        public static class CommentBean {
            private String cuserName;
            private String cuserId;
            private String ccontent;
            private String cid;

            public String getCuserName() {
                return cuserName;
            }

            /**
             * Each setter overwrites a single field and leaves the comment's other fields
             * unchanged.
             */
            public void setCuserName(String cuserName) {
                this.cuserName = cuserName;
            }

            public String getCuserId() {
                return cuserId;
            }

            public void setCuserId(String cuserId) {
                this.cuserId = cuserId;
            }

            public String getCcontent() {
                return ccontent;
            }

            public void setCcontent(String ccontent) {
                this.ccontent = ccontent;
            }

            public String getCid() {
                return cid;
            }
        }
    }
}
