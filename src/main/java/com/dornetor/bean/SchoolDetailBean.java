package com.dornetor.bean;

import java.util.List;

/**
 * Holds a result string and a single DataBean detail record. That record carries a list of
 * AppraiseBean reviews, collection state, company date, name and tel, count, detail, image3, logo,
 * muLu, price, target user, time, title and train_process. The reviews are the only nested
 * structure, and each review carries its own list of image strings. Every accessor is a getter, so
 * nothing inside these classes changes the data once it is filled.
 */
public class SchoolDetailBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The appraise list stays null if never filled, so a caller iterating it must check for
         * null first.
         */
        private List<AppraiseBean> appraise;
        private String collectionState;
        private String companyDate;
        private String companyName;
        private String companyTel;
        private String count;
        private String detail;
        private String image3;
        private String logo;
        private String muLu;
        private String price;
        private String targetUser;
        private String time;
        private String title;
        /**
         * The underscored name train_process is kept as-is, along with its getter
         * getTrain_process.
         */
        private String train_process;

        public List<AppraiseBean> getAppraise() {
            return appraise;
        }

        public String getCollectionState() {
            return collectionState;
        }

        public String getCompanyDate() {
            return companyDate;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public String getCount() {
            return count;
        }

        public String getDetail() {
            return detail;
        }

        public String getImage3() {
            return image3;
        }

        public String getLogo() {
            return logo;
        }

        public String getMuLu() {
            return muLu;
        }

        public String getPrice() {
            return price;
        }

        public String getTargetUser() {
            return targetUser;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTrain_process() {
            return train_process;
        }

        /**
         * Each review exposes userNick, context, createDate2, appraiseLevel, userIcon and a list
         * of image strings. The level is a String, so comparing or averaging levels needs parsing
         * first.
         */
        public static class AppraiseBean {
            private String userNick;
            private String context;
            private String createDate2;
            private String appraiseLevel;
            private String userIcon;
            /**
             * The images list can be null, and it can also be empty, so a caller should check for
             * both before showing the images.
             */
            private List<String> images;

            public String getUserNick() {
                return userNick;
            }

            public String getContext() {
                return context;
            }

            public String getCreateDate2() {
                return createDate2;
            }

            public String getAppraiseLevel() {
                return appraiseLevel;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
