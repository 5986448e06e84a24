package com.nortato.resourcecoach.model;

/**
 * Gson model of one sequence of the sequences list.
 */
public class sequence {
    private String id;
    private String title;
    /**
     * relative_date is kept as the answer's text and never parsed here.
     */
    private String relative_date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRelative_date() {
        return relative_date;
    }
}
