package com.nortato.resourcecoach.model;

/**
 * Gson model of one leaderboard entry below the top three.
 */
public class other_lists {
    private String username;
    /**
     * total_score stays the answer's string. Convert it before ranking or adding scores.
     */
    private String total_score;
    private String user_image;

    public String getUsername() {
        return username;
    }

    public String getTotal_score() {
        return total_score;
    }

    public String getUser_image() {
        return user_image;
    }
}
