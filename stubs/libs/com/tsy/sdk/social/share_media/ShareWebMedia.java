// Stand-in for tsy SocialSdk's ShareWebMedia (not served): a web page with title, description and
// thumbnail.
package com.tsy.sdk.social.share_media;

import android.graphics.Bitmap;

public class ShareWebMedia implements IShareMedia {
    private String webPageUrl;
    private String title;
    private String description;
    private Bitmap thumb;

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }
}
