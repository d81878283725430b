// Stand-in for Baidu location's BDLocation (not served): a result without a fix. The address
// parts are null and the coordinates hold Double.MIN_VALUE, the "no value" mark.
package com.baidu.location;

public class BDLocation {
    BDLocation() {
    }

    public String getAddrStr() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }
}
