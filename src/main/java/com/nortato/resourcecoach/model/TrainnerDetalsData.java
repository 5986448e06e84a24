/*
 * Holds the twelve string values shown for one article entry, such as title, author, thumbnail,
 * trailer and type. The constructor sets every one of them, and each field then has a plain getter
 * and setter, with no parsing or checks.
 */
package com.nortato.resourcecoach.model;

public class TrainnerDetalsData {
    /**
     * Fields are package-private, so code in this package can read or write them directly,
     * bypassing the getters and setters.
     */
    String duration;
    String tittle;
    String authorName;
    String authorDescrtption;
    /**
     * Kept as a string rather than a boolean; callers compare the text themselves.
     */
    String isFavourite;
    String authorProfileImageurl;
    String artical_id;
    String thumb;
    String trailer;
    String article_type;
    String file_type;
    String photo1;

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    /**
     * All twelve parameters are strings in this fixed order, so a swapped pair such as thumb and
     * trailer compiles and silently stores each value in the wrong field. Values are stored as
     * given, so null or empty strings pass through unchanged.
     */
    public TrainnerDetalsData(String duration, String tittle, String authorName, String authorDescrtption, String isFavourite, String authorProfileImageurl, String artical_id, String thumb, String trailer, String article_type, String file_type, String photo1) {
        this.duration = duration;
        this.tittle = tittle;
        this.authorName = authorName;
        this.authorDescrtption = authorDescrtption;
        this.isFavourite = isFavourite;
        this.authorProfileImageurl = authorProfileImageurl;
        this.artical_id = artical_id;
        this.thumb = thumb;
        this.trailer = trailer;
        this.article_type=article_type;
        this.file_type=file_type;
        this.photo1=photo1;
    }

    public String getArtical_id() {
        return artical_id;
    }

    public void setArtical_id(String artical_id) {
        this.artical_id = artical_id;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorDescrtption() {
        return authorDescrtption;
    }

    public void setAuthorDescrtption(String authorDescrtption) {
        this.authorDescrtption = authorDescrtption;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getAuthorProfileImageurl() {
        return authorProfileImageurl;
    }

    public void setAuthorProfileImageurl(String authorProfileImageurl) {
        this.authorProfileImageurl = authorProfileImageurl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }
}
