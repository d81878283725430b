/*
 * Holds a result string and a list of DataBean order rows, each with ids, title, appointment,
 * passenger, state, flags, tickets and amounts. Every accessor is a plain getter, and no field is
 * assigned inside the class.
 */
package com.dornetor.bean;

import java.util.List;

public class OrderByBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String title;
        private String appointment;
        private String passenger;
        /**
         * State is the only primitive field in the row. It reads 0, not null, when never assigned,
         * so a missing value cannot be told apart from a real 0.
         */
        private int state;
        private String changeFlag;
        private String packageTypeTwo;
        private String tickets;
        /**
         * Amount and realAmount are separate strings with no link between them in this class, so
         * neither is derived from the other here.
         */
        private String amount;
        private String eIcon;
        private String eId;
        private String realAmount;

        public String getOrderId() {
            return orderId;
        }

        public String getTitle() {
            return title;
        }

        public String getAppointment() {
            return appointment;
        }

        public String getPassenger() {
            return passenger;
        }

        public int getState() {
            return state;
        }

        public String getChangeFlag() {
            return changeFlag;
        }

        public String getPackageTypeTwo() {
            return packageTypeTwo;
        }

        public String getTickets() {
            return tickets;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * The getter names geteIcon and geteId follow the field names eIcon and eId letter for
         * letter, with the lower-case e kept after get.
         */
        public String geteIcon() {
            return eIcon;
        }

        public String geteId() {
            return eId;
        }

        public String getRealAmount() {
            return realAmount;
        }
    }
}
