/*
 * Carries one certification entry: descriptive and status text, photo links, counts kept as
 * strings, and an array of nested article objects. The accessors only read or assign single
 * fields, so status and count values are never checked or converted here.
 */
package com.nortato.resourcecoach.model;

public class mini_certification {

    /**
     * attempt_count and similar_assesment_count are strings, so callers must parse them before any
     * arithmetic. The status fields hold whatever text was assigned.
     */
    private String overview,photo,attempt_count,photo_orig,photo_thumb,similar_assesment_count,similar_assesment_id,
    redeem_status,result_status,test_assessment;

    /**
     * Stored and returned by reference. It is null until set, and an empty array and a missing one
     * are distinct states.
     */
    private article[] article;

    public String getResult_status() {
        return result_status;
    }

    public void setResult_status(String result_status) {
        this.result_status = result_status;
    }

    public String getRedeem_status() {
        return redeem_status;
    }

    public void setRedeem_status(String redeem_status) {
        this.redeem_status = redeem_status;
    }

    public String getTest_assessment() {
        return test_assessment;
    }

    public void setTest_assessment(String test_assessment) {
        this.test_assessment = test_assessment;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Sits between the photo getter and setter but is unrelated to them; the order of methods in
     * this class has no effect.
     */
    public String getAttempt_count() {
        return attempt_count;
    }

    public void setAttempt_count(String attempt_count) {
        this.attempt_count = attempt_count;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto_orig() {
        return photo_orig;
    }

    public void setPhoto_orig(String photo_orig) {
        this.photo_orig = photo_orig;
    }

    public String getPhoto_thumb() {
        return photo_thumb;
    }

    public void setPhoto_thumb(String photo_thumb) {
        this.photo_thumb = photo_thumb;
    }

    public article[] getArticle() {
        return article;
    }

    public void setArticle(article[] article) {
        this.article = article;
    }

    public String getSimilar_assesment_count() {
        return similar_assesment_count;
    }

    public void setSimilar_assesment_count(String similar_assesment_count) {
        this.similar_assesment_count = similar_assesment_count;
    }

    public String getSimilar_assesment_id() {
        return similar_assesment_id;
    }

    public void setSimilar_assesment_id(String similar_assesment_id) {
        this.similar_assesment_id = similar_assesment_id;
    }

}
