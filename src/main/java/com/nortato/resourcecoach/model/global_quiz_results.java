package com.nortato.resourcecoach.model;

/**
 * Gson model of one user's quiz score.
 */
public class global_quiz_results {
    /**
     * score is kept as text. Convert it before comparing or summing.
     */
    private String user_name;
    private String score;

    public String getUser_name() {
        return user_name;
    }

    public String getScore() {
        return score;
    }
}
