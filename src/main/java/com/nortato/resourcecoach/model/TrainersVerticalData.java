package com.nortato.resourcecoach.model;

/**
 * One trainer of the trainers list.
 */
public class TrainersVerticalData {
    private String id;
    private String username;
    private String about;
    private String photo_user;

    public TrainersVerticalData(String id, String username, String about, String photo_user) {
        this.id = id;
        this.username = username;
        this.about = about;
        this.photo_user = photo_user;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAbout() {
        return about;
    }

    public String getPhoto_user() {
        return photo_user;
    }
}
