/*
 * Holds an app version-check response: the latest version's number, name, description, size and
 * download address, next to the call's own message, result and status. Every field is a String,
 * version numbers and package size included, so any numeric use needs parsing by the caller. The
 * class only stores values, hands them back and prints them in toString.
 */
package com.dornetor.bean;

public class AppOutBean {

    /**
     * isForce : 0
     * appName : 1
     * curVerNo : 1
     * os : 1
     * appNo : 1
     * curVerName : 1
     * curVerDesc : 45542222222222222
     * forceVerAndPre :
     * downloadUrl : 1
     * instPackSize : 1
     * message : 获取接口成功
     * result : 1
     * status : 1
     */

    private String isForce; // 是否强制更新(是-否)
    private String appName; // 现在的应用名称
    /**
     * Kept as text, so comparing versions with String.compareTo orders "10" before "9"; parse to a
     * number before comparing.
     */
    private String curVerNo; // 最新版本号（例：3）
    private String os; // 更新的版本（例：3）
    private String appNo; // 当前版本(例：2)
    private String curVerName; // 最新应用名称
    private String curVerDesc; // 版本公开描述
    private String forceVerAndPre; // 强制版本和前几个版本
    private String downloadUrl; // 下载地址
    /**
     * Plain text with no unit or format enforced here; any size arithmetic needs parsing first.
     */
    private String instPackSize; // 更新包大小
    /**
     * The message, result and status fields describe the call's outcome rather than the version,
     * and nothing in this class reads or interprets them.
     */
    private String message;
    private String result;
    private String status;

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCurVerNo() {
        return curVerNo;
    }

    public void setCurVerNo(String curVerNo) {
        this.curVerNo = curVerNo;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public String getCurVerName() {
        return curVerName;
    }

    public void setCurVerName(String curVerName) {
        this.curVerName = curVerName;
    }

    public String getCurVerDesc() {
        return curVerDesc;
    }

    public void setCurVerDesc(String curVerDesc) {
        this.curVerDesc = curVerDesc;
    }

    public String getForceVerAndPre() {
        return forceVerAndPre;
    }

    public void setForceVerAndPre(String forceVerAndPre) {
        this.forceVerAndPre = forceVerAndPre;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getInstPackSize() {
        return instPackSize;
    }

    public void setInstPackSize(String instPackSize) {
        this.instPackSize = instPackSize;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints all 13 fields, each in single quotes. A null field shows as 'null', for example
     * isForce='null', so the output cannot tell a null from the literal text "null".
     */
    @Override
    public String toString() {
        return "AppOutBean{" +
                "isForce='" + isForce + '\'' +
                ", appName='" + appName + '\'' +
                ", curVerNo='" + curVerNo + '\'' +
                ", os='" + os + '\'' +
                ", appNo='" + appNo + '\'' +
                ", curVerName='" + curVerName + '\'' +
                ", curVerDesc='" + curVerDesc + '\'' +
                ", forceVerAndPre='" + forceVerAndPre + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", instPackSize='" + instPackSize + '\'' +
                ", message='" + message + '\'' +
                ", result='" + result + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
