/*
 * Reply of getAircraftSalesDetail, filled by Gson by field name, with null for any absent key.
 * Every value is a String, including price and contactNumber, so nothing is parsed as a number
 * while decoding.
 */
package com.dornetor.bean;

public class AircraftSalesDetailBean {

    private String result;
    private String brand;
    private String model;
    private String contactNumber;
    private String origin;
    /**
     * The price keeps the server's formatting. Any numeric use is up to the reader.
     */
    private String price;
    private String remarks;
    private String collectionState;
    /**
     * Pictures come in three fixed fields, image, image2 and image3, rather than a list.
     */
    private String image;
    private String image2;
    private String image3;
    private String shareUrl;

    public String getResult() {
        return result;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrice() {
        return price;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCollectionState() {
        return collectionState;
    }

    public String getImage() {
        return image;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
