/*
 * Collects request parameters for many different calls in one write-only object. Each field is a
 * String, each method simply stores its argument, and no getter exists, so values leave the object
 * only through something that reads fields directly. A caller sets just the fields its call needs,
 * and every other field stays null. No setter trims, validates or parses, so empty, null or
 * non-numeric text is stored exactly as given. Setting a field again replaces the earlier value.
 */
package com.dornetor.bean;

public class HomeIn {

    /**
     * Account and token fields are independent; oldLoginAccount is a separate field, so setting
     * loginAccount never copies into it or clears it.
     */
    private String loginAccount;
    private String tokenId;
    private String oldLoginAccount;
    private String code;
    private String userId;
    private String businessUse;
    private String remarks;
    private String contact;
    private String sex;
    private String contactNumber;
    private String area;
    private String time;
    private String type;
    /**
     * pageNo is text, not a number. A value such as "2", "0" or "-1" is stored unchanged, and
     * nothing here checks that it is positive.
     */
    private String pageNo;
    private String showId;
    private String userName;
    private String content;
    private String sendType;
    private String model;
    private String engineModel;
    private String planeAge;
    private String planeOrigin;
    private String contactAddress;
    private String productionDate;
    private String listType;
    /**
     * loginPassword and loginPasswordRe are independent fields, and nothing here compares them, so
     * a mismatch such as "abc" and "abd" is kept as is. The same holds for payPassword and
     * payPasswordRe.
     */
    private String loginPassword;
    private String loginPasswordRe;
    private String payPassword;
    private String payPasswordRe;
    private String openId;
    private String salesId;
    private String collectionId;
    private String leaseId;
    private String leaseType;
    /**
     * leaseType and leaseType2 are separate fields; setting one has no effect on the other.
     */
    private String leaseType2;
    /**
     * total is held as text, like the other numeric-looking fields amount, count and
     * integralSubAmount, so "10.50" and "abc" are accepted alike.
     */
    private String total;
    private String orderId;
    /**
     * nickName here and nickname further down are two distinct fields with distinct setters. A
     * value passed to setNickName leaves nickname null, and the reverse also holds.
     */
    private String nickName;
    private String headUrl;
    private String openIdType;
    private String sort;
    /**
     * aircraftSalesId and aircraftLeaseId sit alongside salesId and leaseId as separate fields, so
     * each of these must be set on its own.
     */
    private String aircraftSalesId;
    private String aircraftLeaseId;
    private String payTypeState;
    private String amount;
    private String payType;
    private String passengerId;
    private String trainId;
    private String nickname;
    private String eId;
    private String raiseType;
    private String icon;
    private String invitationCode;
    private String talentId;
    private String repairType;
    private String regNumber;
    private String brand;
    private String description;
    private String appNo;
    /**
     * appNo and curVerNo are stored as text, so a value such as "1.10" is kept exactly, and no
     * ordering between values is computed here.
     */
    private String curVerNo;
    private String appointment;
    /**
     * appointment and appointment2 are stored independently; neither setter touches the other
     * field.
     */
    private String appointment2;
    private String id;
    private String count;
    private String contactIdCard;
    private String companyState;
    private String state;
    /**
     * contactNum is a separate field from contactNumber above, so a caller filling one does not
     * fill the other.
     */
    private String contactNum;
    private String skill;
    private String experience;
    private String status;
    private String couponCode;
    private String loginType;
    private String newsType;
    private String couponUserId;
    private String integralSubAmount;

    /**
     * Passing null puts the field back to its default, which matches a field that was never set.
     */
    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setOldLoginAccount(String oldLoginAccount) {
        this.oldLoginAccount = oldLoginAccount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessUse(String businessUse) {
        this.businessUse = businessUse;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public void setPlaneAge(String planeAge) {
        this.planeAge = planeAge;
    }

    public void setPlaneOrigin(String planeOrigin) {
        this.planeOrigin = planeOrigin;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * The password is held as a plain String for the life of this object.
     */
    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setLoginPasswordRe(String loginPasswordRe) {
        this.loginPasswordRe = loginPasswordRe;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setPayPasswordRe(String payPasswordRe) {
        this.payPasswordRe = payPasswordRe;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setLeaseId(String leaseId) {
        this.leaseId = leaseId;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public void setLeaseType2(String leaseType2) {
        this.leaseType2 = leaseType2;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setOpenIdType(String openIdType) {
        this.openIdType = openIdType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setAircraftSalesId(String aircraftSalesId) {
        this.aircraftSalesId = aircraftSalesId;
    }

    public void setAircraftLeaseId(String aircraftLeaseId) {
        this.aircraftLeaseId = aircraftLeaseId;
    }

    public void setPayTypeState(String payTypeState) {
        this.payTypeState = payTypeState;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The setter name uses a lowercase e after "set", so a call written as setEId will not compile
     * against this class.
     */
    public void seteId(String eId) {
        this.eId = eId;
    }

    public void setRaiseType(String raiseType) {
        this.raiseType = raiseType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public void setCurVerNo(String curVerNo) {
        this.curVerNo = curVerNo;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public void setAppointment2(String appointment2) {
        this.appointment2 = appointment2;
    }

    /**
     * id is a generic identifier, separate from the specific ids above such as orderId or
     * talentId; setting it fills none of those.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setContactIdCard(String contactIdCard) {
        this.contactIdCard = contactIdCard;
    }

    public void setCompanyState(String companyState) {
        this.companyState = companyState;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * status, state and companyState are separate fields, and each setter writes only its own
     * field.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public void setCouponUserId(String couponUserId) {
        this.couponUserId = couponUserId;
    }

    public void setIntegralSubAmount(String integralSubAmount) {
        // Like every setter here, this returns void, so calls cannot be chained.
        this.integralSubAmount = integralSubAmount;
    }
}
