/*
 * Collects city, page number and title strings through setters only. Nothing in the class reads
 * them back.
 */
package com.dornetor.bean;

public class PageIn {

    private String city;
    private String pageNo;
    private String title;

    public void setCity(String city) {
        this.city = city;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
