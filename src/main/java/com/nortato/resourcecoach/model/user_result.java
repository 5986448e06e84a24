package com.nortato.resourcecoach.model;

/**
 * Gson model of one member of a group.
 */
public class user_result {
    /**
     * Stays null when the JSON has no photo_user field; callers get null then.
     */
    private String photo_user;

    /**
     * Returns the stored value as it is, null included.
     */
    public String getPhoto_user() {
        return photo_user;
    }
}
