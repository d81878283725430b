/*
 * Holds four independent String values named share, show, showCommit and signIn, each stored and
 * returned unchanged through its own getter and setter; all four are null until set.
 */
package com.dornetor.bean;

public class UserTaskbean {

    /**
     * No field here is converted or checked, so callers see exactly the string that was stored.
     */
    private String share;
    private String show;
    private String showCommit;
    private String signIn;

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getShowCommit() {
        return showCommit;
    }

    public void setShowCommit(String showCommit) {
        this.showCommit = showCommit;
    }

    public String getSignIn() {
        return signIn;
    }

    public void setSignIn(String signIn) {
        this.signIn = signIn;
    }
}
