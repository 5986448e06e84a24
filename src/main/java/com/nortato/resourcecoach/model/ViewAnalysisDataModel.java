package com.nortato.resourcecoach.model;

/**
 * One row of the view analysis: serial number, user, view count and time spent.
 */
public class ViewAnalysisDataModel {
    /**
     * Every value stays the String the answer sent, the count included. Convert before comparing
     * numerically.
     */
    private String sno;
    private String username;
    private String viewcount;
    private String durationspent;

    public String getSno() {
        return sno;
    }

    public String getUsername() {
        return username;
    }

    public String getViewcount() {
        return viewcount;
    }

    public String getDurationspent() {
        return durationspent;
    }
}
