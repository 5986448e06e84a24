package com.nortato.resourcecoach.model;

/**
 * Gson model of one trainer of the trainers answer; favorite is "1" for the user's favourites.
 */
public class author extends TrainersVerticalData {
    /**
     * Any value other than "1", null included, counts as not a favourite.
     */
    private String favorite;

    public String getFavorite() {
        return favorite;
    }
}
