/*
 * Reply of getAreaCode: a result and a list of rows, each with a name, a number string and an int
 * id.
 */
package com.dornetor.bean;

import java.util.List;

public class AreaCodeBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String number;
        /**
         * Gson leaves id at 0 when its key is missing and fails the decode if the value is not
         * numeric.
         */
        private int id;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public int getId() {
            return id;
        }
    }
}
