/*
 * The reply type of joinCompanyCheck. The applicant fields have setters only, while result and
 * data have getters only, so just those two are read back.
 */
package com.dornetor.bean;

public class AuditBean {

    private String name;
    private String idCard;
    private String height;
    private String weight;
    private String phone;
    private String sex;
    private String result;
    /**
     * data is a plain String, so Gson accepts only a JSON string or null here and fails on an
     * object.
     */
    private String data;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
