/*
 * Holds the details of one flight experience, together with four nested static types for plane
 * model, package prices, company entries and appraisals. The response fields result, message and
 * status sit beside the experience's own fields in one flat object. Boxed Double fields such as
 * origPrice stay null when never set, while primitive fields such as price, teamPrice and sold
 * fall back to 0 or 0.0. Callers must therefore tell absent from zero differently for each kind.
 * Apart from toString, every method reads or writes a single field, and nothing is computed or
 * checked.
 */
package com.dornetor.bean;

import java.util.List;

public class FlightExperienceDetailBean {
    private String city;
    private String precautions;//注意事项
    private String icon;
    /**
     * Boxed Double, so null means no original price was supplied, unlike price, which reads 0.0
     * when unset.
     */
    private Double origPrice;
    private String title;
    private String experienceId;
    private String result;
    /**
     * Primitive double, written by both setPrice overloads, so a price that was never set cannot
     * be told apart from a price of 0.0.
     */
    private double price;
    private String appraiseLevel;
    private String model;//机型(空客A320)
    private String company;
    private String attractions;//游览城市（上海）
    private String brand;//型号
    /**
     * An int, so only whole amounts fit here, unlike the double price fields.
     */
    private int teamPrice;
    private String notice;
    private String collectionState;
    /**
     * This field, salesNum and appraiseNum are ints that read 0 when never set.
     */
    private int sold;
    private String image;
    private String image3;
    private String address;
    /**
     * This field and packagePrice are null until their setters run, so check them before reaching
     * into the nested beans.
     */
    private PlaneModelBean planeModel;
    private PackagePriceBean packagePrice;
    private int salesNum;
    private String message;
    private String image2;
    /**
     * Typed Object, so it holds whatever was assigned; callers must check the runtime type with
     * instanceof before casting.
     */
    private Object route;
    private String createTime;
    private String phone;
    private String addressUrl;
    private int appraiseNum;
    private String changeExplanation;
    private String shareUrl;
    private String time;
    private String remarks;
    private String status;
    /**
     * The element type is the nested AppraiseBean below, not
     * com.dornetor.bean.AppraiseBean; inside this file the nested one shadows the
     * other.
     */
    private List<AppraiseBean> appraise;
    private String companyIcon;// 公司边图标
    private String modelIntroduced; // 机型介绍
    /**
     * This class has no setter for companyInfo, so the getter returns null unless something writes
     * the field directly.
     */
    private List<CompanyInfo> companyInfo; // 公司信息
    private String changeExplanation2; // 退改说明2
    private String notice2; // 预定/支付注意事项2
    /**
     * These are separate from the same-named double fields in PackagePriceBean; setting one never
     * changes the other. Here null means unset, while there an unset field reads 0.0.
     */
    private Double twoPersonPrice; // 两人预约价格
    private Double threePersonPrice; // 三人预约价格

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<CompanyInfo> getCompanyInfo() {
        return companyInfo;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    public String getModelIntroduced() {
        return modelIntroduced;
    }

    public void setModelIntroduced(String modelIntroduced) {
        this.modelIntroduced = modelIntroduced;
    }

    public String getChangeExplanation2() {
        return changeExplanation2;
    }

    public void setChangeExplanation2(String changeExplanation2) {
        this.changeExplanation2 = changeExplanation2;
    }

    public String getNotice2() {
        return notice2;
    }

    public void setNotice2(String notice2) {
        this.notice2 = notice2;
    }

    /**
     * Java chooses between the two setPrice overloads by argument type. setPrice(5) picks the int
     * version, which widens 5 to 5.0. setPrice(5.5), or a Double argument after unboxing, picks
     * this one.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * May return null; unboxing the result into a double without a check throws
     * NullPointerException.
     */
    public Double getTwoPersonPrice() {
        return twoPersonPrice;
    }

    public void setTwoPersonPrice(Double twoPersonPrice) {
        this.twoPersonPrice = twoPersonPrice;
    }

    public Double getThreePersonPrice() {
        return threePersonPrice;
    }

    public void setThreePersonPrice(Double threePersonPrice) {
        this.threePersonPrice = threePersonPrice;
    }

    /**
     * Prints every field up to appraise, but not companyIcon, modelIntroduced, companyInfo,
     * changeExplanation2, notice2, twoPersonPrice or threePersonPrice. collectionState prints
     * without quotes. planeModel and packagePrice print as Object's default class-name and hash
     * text, because those nested classes declare no toString. The appraise list prints each entry
     * through the nested AppraiseBean.toString.
     */
    @Override
    public String toString() {
        return "FlightExperienceDetailBean{" +
                "city='" + city + '\'' +
                ", precautions='" + precautions + '\'' +
                ", icon='" + icon + '\'' +
                ", origPrice=" + origPrice +
                ", title='" + title + '\'' +
                ", experienceId='" + experienceId + '\'' +
                ", result='" + result + '\'' +
                ", price=" + price +
                ", appraiseLevel='" + appraiseLevel + '\'' +
                ", model='" + model + '\'' +
                ", company='" + company + '\'' +
                ", attractions='" + attractions + '\'' +
                ", brand='" + brand + '\'' +
                ", teamPrice=" + teamPrice +
                ", notice='" + notice + '\'' +
                ", collectionState=" + collectionState +
                ", sold=" + sold +
                ", image='" + image + '\'' +
                ", image3='" + image3 + '\'' +
                ", address='" + address + '\'' +
                ", planeModel=" + planeModel +
                ", packagePrice=" + packagePrice +
                ", salesNum=" + salesNum +
                ", message='" + message + '\'' +
                ", image2='" + image2 + '\'' +
                ", route=" + route +
                ", createTime='" + createTime + '\'' +
                ", phone='" + phone + '\'' +
                ", addressUrl='" + addressUrl + '\'' +
                ", appraiseNum=" + appraiseNum +
                ", changeExplanation='" + changeExplanation + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", time='" + time + '\'' +
                ", remarks='" + remarks + '\'' +
                ", status='" + status + '\'' +
                ", appraise=" + appraise +
                '}';
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPrecautions() {
        return precautions;
    }

    public void setPrecautions(String precautions) {
        this.precautions = precautions;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * May return null when no original price was set; unboxing it to double then throws
     * NullPointerException.
     */
    public Double getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(Double origPrice) {
        this.origPrice = origPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns 0.0 when neither setPrice overload has been called.
     */
    public double getPrice() {
        return price;
    }

    /**
     * The int argument widens exactly into the double field, so setPrice(199) stores 199.0.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getAppraiseLevel() {
        return appraiseLevel;
    }

    public void setAppraiseLevel(String appraiseLevel) {
        this.appraiseLevel = appraiseLevel;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAttractions() {
        return attractions;
    }

    public void setAttractions(String attractions) {
        this.attractions = attractions;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Returns 0 when unset, which looks the same as a real zero team price.
     */
    public int getTeamPrice() {
        return teamPrice;
    }

    public void setTeamPrice(int teamPrice) {
        this.teamPrice = teamPrice;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCollectionState() {
        return collectionState;
    }

    public void setCollectionState(String collectionState) {
        this.collectionState = collectionState;
    }

    public int getSold() {
        return sold;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public PlaneModelBean getPlaneModel() {
        return planeModel;
    }

    public void setPlaneModel(PlaneModelBean planeModel) {
        this.planeModel = planeModel;
    }

    public PackagePriceBean getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(PackagePriceBean packagePrice) {
        this.packagePrice = packagePrice;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    /**
     * The value comes back exactly as it was set, as an Object, so the caller must cast it.
     */
    public Object getRoute() {
        return route;
    }

    public void setRoute(Object route) {
        this.route = route;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public int getAppraiseNum() {
        return appraiseNum;
    }

    public void setAppraiseNum(int appraiseNum) {
        this.appraiseNum = appraiseNum;
    }

    public String getChangeExplanation() {
        return changeExplanation;
    }

    public void setChangeExplanation(String changeExplanation) {
        this.changeExplanation = changeExplanation;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list of nested AppraiseBean entries itself, or null when unset.
     */
    public List<AppraiseBean> getAppraise() {
        return appraise;
    }

    public void setAppraise(List<AppraiseBean> appraise) {
        this.appraise = appraise;
    }

    /**
     * Seat is an int that reads 0 when never set, and the class declares no toString.
     */
    public static class PlaneModelBean {
        /**
         * seat : 200
         * modelName : A320
         * manufacturer : 空客
         */

        private int seat;
        private String modelName;
        private String manufacturer;

        public int getSeat() {
            return seat;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }
    }

    /**
     * All seven prices are primitive doubles, so an unset price reads 0.0 rather than null. The
     * class declares no toString.
     */
    public static class PackagePriceBean {
        /**
         * threePersonPrice : 100
         * twoPersonPrice : 50
         */

        private double packagePrice2;
        private double threePersonPrice;
        private double packagePrice4;
        private double packagePrice3;
        private double twoPersonPrice;
        private double packagePrice6;
        private double packagePrice5;

        public double getPackagePrice2() {
            return packagePrice2;
        }

        public void setPackagePrice2(double packagePrice2) {
            this.packagePrice2 = packagePrice2;
        }

        public double getThreePersonPrice() {
            return threePersonPrice;
        }

        public void setThreePersonPrice(double threePersonPrice) {
            this.threePersonPrice = threePersonPrice;
        }

        public double getPackagePrice4() {
            return packagePrice4;
        }

        public void setPackagePrice4(double packagePrice4) {
            this.packagePrice4 = packagePrice4;
        }

        public double getPackagePrice3() {
            return packagePrice3;
        }

        public void setPackagePrice3(double packagePrice3) {
            this.packagePrice3 = packagePrice3;
        }

        public double getTwoPersonPrice() {
            return twoPersonPrice;
        }

        public void setTwoPersonPrice(double twoPersonPrice) {
            this.twoPersonPrice = twoPersonPrice;
        }

        public double getPackagePrice6() {
            return packagePrice6;
        }

        public void setPackagePrice6(double packagePrice6) {
            this.packagePrice6 = packagePrice6;
        }

        public double getPackagePrice5() {
            return packagePrice5;
        }

        public void setPackagePrice5(double packagePrice5) {
            this.packagePrice5 = packagePrice5;
        }
    }

    /**
     * Offers only getters and no setters or value-taking constructor, so its three fields stay
     * null unless something assigns them directly.
     */
    public static class CompanyInfo {
        private String logo;
        private String id;
        private String companyName;

        public String getCompanyName() {
            return companyName;
        }

        public String getLogo() {
            return logo;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Unlike AppraiseBean.DataBean in the same package, this class holds orderId and appraiseLevel
     * as ints and adds nickName, icon and createDate.
     */
    public static class AppraiseBean {

        private String image;
        private int orderId;
        private String nickName;
        /**
         * An int that reads 0 when never set, so a missing level looks the same as a level of 0.
         */
        private int appraiseLevel;
        private String icon;
        private String appraiseContent;
        private String createDate;
        private String eIcon;
        private String userIcon;
        private String userName;
        private String appraiseDate;
        /**
         * Null until set; getImages returns this same list, so changes made through it change this
         * entry.
         */
        private List<String> images;

        /**
         * Prints all twelve fields. The ints print bare, and a null String prints inside quotes as
         * 'null'.
         */
        @Override
        public String toString() {
            return "AppraiseBean{" +
                    "image='" + image + '\'' +
                    ", orderId=" + orderId +
                    ", nickName='" + nickName + '\'' +
                    ", appraiseLevel=" + appraiseLevel +
                    ", icon='" + icon + '\'' +
                    ", appraiseContent='" + appraiseContent + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", eIcon='" + eIcon + '\'' +
                    ", userIcon='" + userIcon + '\'' +
                    ", userName='" + userName + '\'' +
                    ", appraiseDate='" + appraiseDate + '\'' +
                    ", images=" + images +
                    '}';
        }

        /**
         * Spelled geteIcon with a lowercase e, while AppraiseBean.DataBean uses getEIcon, so code
         * handling both must call the matching name.
         */
        public String geteIcon() {
            return eIcon;
        }

        public void seteIcon(String eIcon) {
            this.eIcon = eIcon;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAppraiseDate() {
            return appraiseDate;
        }

        public void setAppraiseDate(String appraiseDate) {
            this.appraiseDate = appraiseDate;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getAppraiseLevel() {
            return appraiseLevel;
        }

        public void setAppraiseLevel(int appraiseLevel) {
            this.appraiseLevel = appraiseLevel;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAppraiseContent() {
            return appraiseContent;
        }

        public void setAppraiseContent(String appraiseContent) {
            this.appraiseContent = appraiseContent;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
