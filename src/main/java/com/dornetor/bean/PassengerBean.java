/*
 * Holds a result string and a list of DataBean passengers, each with an id, card type, name, card
 * number, weight, type, phone and a checked flag. Only the checked flag can be changed through a
 * setter.
 */
package com.dornetor.bean;

import java.util.List;

public class PassengerBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String passengerId;
        private String cardType;
        private String name;
        private String cardNum;
        /**
         * The checked flag is a primitive boolean, so it starts false when never assigned.
         */
        private boolean checked;
        private String personWeight;
        private String personType;
        private String phone;

        public String getPassengerId() {
            return passengerId;
        }

        public String getCardType() {
            return cardType;
        }

        public String getName() {
            return name;
        }

        public String getCardNum() {
            return cardNum;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changing this flag changes only this instance; it does not touch any other passenger in
         * the list.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getPersonWeight() {
            return personWeight;
        }

        public String getPersonType() {
            return personType;
        }

        public String getPhone() {
            return phone;
        }
    }
}
