/*
 * Read-only tile record of an id, a name and a photo value. Nothing here sets the fields, so they
 * stay null until filled reflectively.
 */
package com.nortato.resourcecoach.model;

/**
 * Gson model of one category tile.
 */
public class categories {
    private String id;
    private String name;
    private String photo_cat;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_cat() {
        return photo_cat;
    }
}
