package com.nortato.resourcecoach.model;

/**
 * One trainer of the favourite trainers strip: name and photo.
 */
public class TrainersHorizantalData {
    /**
     * Gson fills these by JSON key. Absent keys leave them null.
     */
    private String username;
    private String photo_user;

    public String getUsername() {
        return username;
    }

    public String getPhoto_user() {
        return photo_user;
    }
}
