/*
 * Write-only pair of user and experience identifiers: both setters store the text as given, and
 * nothing here reads it back.
 */
package com.dornetor.bean;

public class ExperienceIn {

    private String userId;
    private String experienceId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }
}
