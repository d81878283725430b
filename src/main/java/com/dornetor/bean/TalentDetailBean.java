/*
 * Holds a flat set of twenty string fields, including result, contact details, job requirements,
 * pay, address, deadline, collection state and share URL, with no nested types. Every field has a
 * getter and none has a setter, so nothing inside the class assigns them.
 */
package com.dornetor.bean;

public class TalentDetailBean {

    private String result;
    private String contact;
    private String sex;
    private String age;
    private String education;
    private String job;
    private String skill;
    private String experience;
    private String certificate;
    private String title;
    private String remarks;
    /**
     * Contact and contactNum are separate fields, and this class does not link one to the other.
     */
    private String contactNum;
    private String email;
    private String company;
    private String personNum;
    /**
     * Pay, personNum, age and deadline are all strings, so a caller must parse them before
     * comparing them as numbers or dates.
     */
    private String pay;
    private String address;
    private String deadline;
    private String collectionState;
    private String shareUrl;

    public String getResult() {
        return result;
    }

    public String getContact() {
        return contact;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getEducation() {
        return education;
    }

    public String getJob() {
        return job;
    }

    public String getSkill() {
        return skill;
    }

    public String getExperience() {
        return experience;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getContactNum() {
        return contactNum;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }

    public String getPersonNum() {
        return personNum;
    }

    public String getPay() {
        return pay;
    }

    public String getAddress() {
        return address;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getCollectionState() {
        return collectionState;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
