package com.nortato.resourcecoach.model;

/**
 * Gson model of one trainer of the trainers answer; favorite is "1" for the user's favourites.
 */
public class author {
    private String id;
    private String username;
    private String about;
    private String photo_user;
    private String favorite;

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

    public String getFavorite() {
        return favorite;
    }
}
