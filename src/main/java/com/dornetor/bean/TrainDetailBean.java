/*
 * Holds a flat set of fifteen string fields, including result, title, remarks, brand, model,
 * contact number, time, price, amount, three images, train process, collection state and share
 * URL. Every field has a getter only, so none is assigned inside the class.
 */
package com.dornetor.bean;

public class TrainDetailBean {

    private String result;
    private String title;
    private String remarks;
    private String brand;
    private String model;
    private String contactNumber;
    private String time;
    private String price;
    /**
     * Price and amount are separate strings, and neither is computed from the other here.
     */
    private String amount;
    private String image;
    /**
     * The three images are separate fields rather than a list, so showing a variable number of
     * images means checking each one for null.
     */
    private String image2;
    private String image3;
    private String trainProcess;
    private String collectionState;
    private String shareUrl;

    public String getResult() {
        return result;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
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

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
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

    public String getTrainProcess() {
        return trainProcess;
    }

    public String getCollectionState() {
        return collectionState;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
