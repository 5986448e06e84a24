/*
 * Describes one article entry as a flat set of text fields, plus a nested user_data object. It is
 * the element type of the favourite-article array and list held by data. Each getter and setter
 * only reads or assigns its own field. Nothing is derived, validated or converted, so dates,
 * durations and types all stay as the strings received. Any field never set stays null.
 */
package com.nortato.resourcecoach.model;

public class fav_article_data{

    /**
     * Media come in numbered slots 1 to 3, each with a plain, an orig and a thumb form. Separate
     * video, link and trailer entries follow with their thumbnails, and link and trailer also have
     * durations. The implicit constructor leaves all of them null.
     */
    private String title,subcat_id,user_id,id,article_type,description,short_description,created_on,file_type,
            photo1,photo2,photo3,photo_orig1,photo_orig2,photo_orig3,photo_thumb1,photo_thumb2,photo_thumb3,
                    video,video_thumb,link,link_thumb,link_duration,trailer,trailer_thumb,trailer_duration;

    /**
     * A nested object rather than a string; it is null until assigned, so callers must check it
     * before reading its fields.
     */
    private user_data user_data;



    public String getLink_thumb() {
        return link_thumb;
    }

    public void setLink_thumb(String link_thumb) {
        this.link_thumb = link_thumb;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    /**
     * The duration is kept as text exactly as received; no unit or format is enforced here.
     */
    public String getLink_duration() {
        return link_duration;
    }

    public void setLink_duration(String link_duration) {
        this.link_duration = link_duration;
    }

    /**
     * article_type and file_type are free strings; nothing here limits them to a fixed set of
     * values.
     */
    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getTrailer_thumb() {
        return trailer_thumb;
    }

    public void setTrailer_thumb(String trailer_thumb) {
        this.trailer_thumb = trailer_thumb;
    }

    public String getTrailer_duration() {
        return trailer_duration;
    }

    public void setTrailer_duration(String trailer_duration) {
        this.trailer_duration = trailer_duration;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubcat_id() {
        return subcat_id;
    }

    public void setSubcat_id(String subcat_id) {
        this.subcat_id = subcat_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    /**
     * Photo accessors run by slot, 1 then 2 then 3, and within each slot in plain, orig, thumb
     * order. Each pair touches only its own field.
     */
    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto_orig1() {
        return photo_orig1;
    }

    public void setPhoto_orig1(String photo_orig1) {
        this.photo_orig1 = photo_orig1;
    }

    public String getPhoto_thumb1() {
        return photo_thumb1;
    }

    public void setPhoto_thumb1(String photo_thumb1) {
        this.photo_thumb1 = photo_thumb1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto_orig2() {
        return photo_orig2;
    }

    public void setPhoto_orig2(String photo_orig2) {
        this.photo_orig2 = photo_orig2;
    }

    public String getPhoto_thumb2() {
        return photo_thumb2;
    }

    public void setPhoto_thumb2(String photo_thumb2) {
        this.photo_thumb2 = photo_thumb2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getPhoto_orig3() {
        return photo_orig3;
    }

    public void setPhoto_orig3(String photo_orig3) {
        this.photo_orig3 = photo_orig3;
    }

    public String getPhoto_thumb3() {
        return photo_thumb3;
    }

    public void setPhoto_thumb3(String photo_thumb3) {
        this.photo_thumb3 = photo_thumb3;
    }

    /**
     * The video fields have no matching duration field in this class, unlike link and trailer.
     */
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    /**
     * Returns the nested object by reference, so changes made to it are shared with this entry.
     */
    public user_data getUser_data() {
        return user_data;
    }

    public void setUser_data(user_data user_data) {
        this.user_data = user_data;
    }
}
