/*
 * Aggregates a response made of flat text fields and two lists of nested records, ExperienceBean
 * and TrainBean. The text fields cover result, sign, message and audit states, an explanation and
 * a new-message count. Every member is read through a getter, and no code here assigns anything,
 * so unset strings and lists stay null.
 */
package com.dornetor.bean;

import java.util.List;

public class HomeOutBean {

    private String result;
    private String signState;
    private String messageState;
    private String explanation;
    private String auditState;
    /**
     * The count arrives as text, so a caller must parse it. Null or non-numeric text would make a
     * parse such as Integer.parseInt throw.
     */
    private String newMessageNum;
    /**
     * Both lists can be null rather than empty when not filled, so check before iterating.
     */
    private List<ExperienceBean> experience;
    private List<TrainBean> train;

    public String getResult() {
        return result;
    }

    public String getSignState() {
        return signState;
    }

    public String getMessageState() {
        return messageState;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getNewMessageNum() {
        return newMessageNum;
    }

    public List<ExperienceBean> getExperience() {
        return experience;
    }

    public List<TrainBean> getTrain() {
        return train;
    }

    /**
     * Carries origPrice in addition to price, both as text, so comparing the two requires parsing
     * each first.
     */
    public static class ExperienceBean {
        private String title;
        private String model;
        private String origPrice;
        private String price;
        private String icon;
        private String experienceId;
        private String city;
        private String time;
        private String brand;
        private String remarks;
        private String url;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getModel() {
            return model;
        }

        public String getOrigPrice() {
            return origPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getIcon() {
            return icon;
        }

        public String getExperienceId() {
            return experienceId;
        }

        public String getCity() {
            return city;
        }

        public String getTime() {
            return time;
        }

        public String getBrand() {
            return brand;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * One entry keyed by trainId, with title, url, icon, model and remarks as text.
     */
    public static class TrainBean {
        private String trainId;
        private String title;
        private String url;
        private String icon;
        private String model;
        private String remarks;

        public String getTrainId() {
            return trainId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }

        public String getModel() {
            return model;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
