/*
 * Plain holder for one article entry, with eight private string fields, each paired with a getter
 * and setter. There is no constructor, so every field stays null until a setter or a reflective
 * mapper fills it.
 */
package com.nortato.resourcecoach.model;

public class article {
    private String id;
    private String name;
    private String url_link;
    private String url_thumb;
    private String url_duration;
    /**
     * Counts are held as text; callers must parse them, and parsing a null value with
     * Integer.parseInt throws.
     */
    private String attempt_count;
    private String test_assessment;
    /**
     * Stored as a string, not a boolean; its possible values are not checked here.
     */
    private String video_watched;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getVideo_watched() {
        return video_watched;
    }

    public void setVideo_watched(String video_watched) {
        this.video_watched = video_watched;
    }


    public String getTest_assessment() {
        return test_assessment;
    }

    public void setTest_assessment(String test_assessment) {
        this.test_assessment = test_assessment;
    }


    public String getAttempt_count() {
        return attempt_count;
    }

    public void setAttempt_count(String attempt_count) {
        this.attempt_count = attempt_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl_link() {
        return url_link;
    }

    public void setUrl_link(String url_link) {
        this.url_link = url_link;
    }

    public String getUrl_thumb() {
        return url_thumb;
    }

    public void setUrl_thumb(String url_thumb) {
        this.url_thumb = url_thumb;
    }

    public String getUrl_duration() {
        return url_duration;
    }

    public void setUrl_duration(String url_duration) {
        this.url_duration = url_duration;
    }
}
