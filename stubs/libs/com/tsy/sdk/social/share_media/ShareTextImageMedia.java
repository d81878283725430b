// Stand-in for tsy SocialSdk's ShareTextImageMedia (not served): text with an image.
package com.tsy.sdk.social.share_media;

import android.graphics.Bitmap;

public class ShareTextImageMedia implements IShareMedia {
    private Bitmap image;
    private String text;

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }
}
