/*
 * Declares only an empty nested DataBean, with no fields or methods, so an instance carries no
 * data.
 */
package com.dornetor.bean;

public class OrderDetailBean {

    public static class DataBean {
    }
}
