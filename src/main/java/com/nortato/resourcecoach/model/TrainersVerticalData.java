package com.nortato.resourcecoach.model;

/**
 * One trainer of the trainers list: also its id and about text.
 */
public class TrainersVerticalData extends TrainersHorizantalData {
    /**
     * Adds to the inherited name and photo. id is what gets sent as author_id.
     */
    private String id;
    private String about;

    public String getId() {
        return id;
    }

    public String getAbout() {
        return about;
    }
}
