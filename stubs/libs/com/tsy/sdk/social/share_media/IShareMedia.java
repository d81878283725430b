// Stand-in for tsy SocialSdk's IShareMedia (not served): what can be shared.
package com.tsy.sdk.social.share_media;

public interface IShareMedia {
}
