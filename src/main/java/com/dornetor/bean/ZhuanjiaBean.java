/*
 * The outer class and DataBean only nest PersonBean, which holds four strings read through
 * getters: name, title, remarks and icon. No code in these classes assigns them.
 */
package com.dornetor.bean;

public class ZhuanjiaBean {

    public static class DataBean {

        public static class PersonBean {
            private String name;
            private String title;
            private String remarks;
            private String icon;

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
