/*
 * Pairs an assessment id with its score, both as text, so any comparison or sum needs the caller
 * to parse them first.
 */
package com.nortato.resourcecoach.model;

public class score {
    private String assesment_id,score;

    public String getAssesment_id() {
        return assesment_id;
    }

    public void setAssesment_id(String assesment_id) {
        this.assesment_id = assesment_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
