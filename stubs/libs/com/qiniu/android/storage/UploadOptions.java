// Stand-in for Qiniu's UploadOptions (see UploadManager): the app passes none, so it has no members.
package com.qiniu.android.storage;

public class UploadOptions {
}
