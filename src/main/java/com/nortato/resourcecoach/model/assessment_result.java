package com.nortato.resourcecoach.model;

/**
 * Gson model of one assessment result of a group.
 */
public class assessment_result {
    /**
     * Kept as the answer's text. Nothing here parses it as a date.
     */
    private String relative_date;

    public String getRelative_date() {
        return relative_date;
    }
}
