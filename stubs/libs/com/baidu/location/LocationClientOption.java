// Stand-in for Baidu location's LocationClientOption (not served): only the option the app sets,
// which changes nothing where there is no fix.
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
