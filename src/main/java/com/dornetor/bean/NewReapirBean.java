package com.dornetor.bean;

import java.util.List;

/**
 * Holds a result string and one DataBean with contact details, an image, remarks and three lists:
 * PersonBean entries, process strings and qualification strings. PersonBean nests inside DataBean
 * and carries name, title, remarks, detail and icon. Every member is read through a getter and
 * none is assigned here, so unfilled lists are null rather than empty.
 */
public class NewReapirBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String contact;
        private String contactAddress;
        private String contactNumber;
        private String image;
        /**
         * person, process and qualifications are independent lists. Any of them may be null while
         * the others are set, so check each one before iterating.
         */
        private List<PersonBean> person;
        private List<String> process;
        private List<String> qualifications;
        private String remarks;

        public String getContact() {
            return contact;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getImage() {
            return image;
        }

        public List<PersonBean> getPerson() {
            return person;
        }

        public List<String> getProcess() {
            return process;
        }

        public List<String> getQualifications() {
            return qualifications;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Because this class is static, it can exist without a DataBean instance; outside code
         * refers to it as DataBean.PersonBean.
         */
        public static class PersonBean {
            private String name;
            private String title;
            private String remarks;
            private String detail;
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

            public String getDetail() {
                return detail;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
