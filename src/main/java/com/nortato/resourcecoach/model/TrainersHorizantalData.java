package com.nortato.resourcecoach.model;

/**
 * One trainer of the favourite trainers strip.
 */
public class TrainersHorizantalData {
    private String username;
    private String photo_user;

    public TrainersHorizantalData(String username, String photo_user) {
        this.username = username;
        this.photo_user = photo_user;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoto_user() {
        return photo_user;
    }
}
