/*
 * Carries the fields of one experience reservation request through plain getters and setters, with
 * no validation and no derived values. Most fields are Strings and stay null until set. The amount
 * sits in the boxed Double amount2, which is reached through two getters and two setter overloads.
 */
package com.dornetor.bean;

public class ExperienceReserveIn {

    private String userId;
    private String couponUserId;
    private String eId;
    private String pIds;
    private String title;
    private String time;
    private String brand;
    private String tickets;
    //预约人数 1 （2个或3个人） 2）预约人数（4,5或6）
    private Double amount2;
    private String contactNumber;
    private String appointment;//(预约日期)
    private String appointment2;// 预约时间
    private String packageType;
    /**
     * Both fields are declared in one statement, and each is null until its own setter runs.
     */
    private String yuId, yuName;
    private String integralSubAmount; //抵扣金额

    public String getIntegralSubAmount() {
        return integralSubAmount;
    }

    public void setIntegralSubAmount(String integralSubAmount) {
        this.integralSubAmount = integralSubAmount;
    }

    /**
     * May return null; prefer this over getAmount when the amount can be absent.
     */
    public Double getAmount2() {
        return amount2;
    }

    /**
     * Overload taking the boxed type. A null literal argument can only match this version, so
     * setAmount2(null) clears amount2, whereas a primitive argument such as 2.0 picks the double
     * overload below.
     */
    public void setAmount2(Double amount2) {
        this.amount2 = amount2;
    }

    public String getYuName() {
        return yuName;
    }

    public void setYuName(String yuName) {
        this.yuName = yuName;
    }

    public String getYuId() {
        return yuId;
    }

    public void setYuId(String yuId) {
        this.yuId = yuId;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getCouponUserId() {
        return couponUserId;
    }

    public void setCouponUserId(String couponUserId) {
        this.couponUserId = couponUserId;
    }

    public String getpIds() {
        return pIds;
    }

    public void setpIds(String pIds) {
        this.pIds = pIds;
    }

    public String geteId() {
        return eId;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    /**
     * Unboxes amount2 into a primitive double, so it throws NullPointerException whenever amount2
     * is null, for example on a fresh object before either setAmount2 overload has been called.
     */
    public double getAmount() {
        return amount2;
    }

    /**
     * Primitive overload. Calling setAmount2(3) widens the int to 3.0, picks this version and
     * autoboxes the value into amount2.
     */
    public void setAmount2(double amount2) {
        this.amount2 = amount2;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getAppointment2() {
        return appointment2;
    }

    public void setAppointment2(String appointment2) {
        this.appointment2 = appointment2;
    }

}
