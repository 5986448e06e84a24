/*
 * Holds a name, a score and an image reference as three Strings; the constructor sets all three at
 * once and each setter later replaces one.
 */
package com.nortato.resourcecoach.model;

public class top_lists {
    private String username;
    private String total_score;
    private String user_image;

    /**
     * Arguments map in order to username, total_score and user_image; the score stays text, so
     * ordering entries by it needs parsing first, since "10" sorts before "9" as a String.
     */
    public top_lists(String user_name, String user_score,
                         String profile_image) {
        username = user_name;
        total_score = user_score;
        user_image = profile_image;

    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

}
