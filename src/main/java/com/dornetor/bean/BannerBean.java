/*
 * Reply of getbanner: a result, a list of image/target rows, and one imageType.
 */
package com.dornetor.bean;

import java.util.List;

public class BannerBean {

    private String result;
    private List<DataBean> data;
    /**
     * This sits at the top level, so a single imageType covers every row.
     */
    private String imageType;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getImageType() {
        return imageType;
    }

    public static class DataBean {
        private String image;
        private String target;

        public String getImage() {
            return image;
        }

        public String getTarget() {
            return target;
        }
    }
}
