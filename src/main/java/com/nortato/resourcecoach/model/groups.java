package com.nortato.resourcecoach.model;

/**
 * Gson model of one group, with its assessment results and members.
 */
public class groups {
    private String title;
    /**
     * Gson leaves an array null, not empty, when the answer lacks that key, so check before
     * looping.
     */
    private assessment_result[] assessment_result;
    private user_result[] user_result;

    public String getTitle() {
        return title;
    }

    public assessment_result[] getAssessment_result() {
        return assessment_result;
    }

    public user_result[] getUser_result() {
        return user_result;
    }
}
