/*
 * Reply of getAircraftLeaseDetail. Gson fills each field from the JSON key of the same name and
 * leaves it null when the key is absent, since there are no setters. Pictures arrive in three
 * separate fields rather than a list.
 */
package com.dornetor.bean;

public class AircraftLeaseDetailBean {

    private String result;
    private String title;
    private String remarks;
    private String address;
    private String collectionState;
    private String image;
    private String image2;
    /**
     * A fourth picture would need a new field whose name matches its JSON key.
     */
    private String image3;
    private String aircraftLeaseId;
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

    public String getAddress() {
        return address;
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

    public String getAircraftLeaseId() {
        return aircraftLeaseId;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
