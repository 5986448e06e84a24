/*
 * Data holder for one article's full details, with strings for text, media links, counts and
 * flags. It also holds nested objects for the quiz and the user, and arrays of sub-articles and
 * recommended articles. Every field has a matching getter and setter, with no logic or checks, and
 * there is no constructor, so any field never set stays null.
 */
package com.nortato.resourcecoach.model;

public class article_data {
    /**
     * The only public field, so it can be read or replaced directly as well as through its getter
     * and setter.
     */
    public recomended_article_data[] recomended_article_data;
    private String id;
    /**
     * Kept as raw text; any time arithmetic must parse it first.
     */
    private String end_time;
    private String title;
    private String subcat_id;
    private String user_id;
    private String description;
    private String short_description;
    private String created_on;
    /**
     * Images come in three numbered groups, each with a main link, an original, a thumbnail and a
     * matching caption_image field; the groups are independent, and any of them may be null.
     */
    private String photo1;
    private String photo_orig1;
    private String photo_thumb1;
    private String photo2;
    private String photo_orig2;
    private String photo_thumb2;
    private String photo3;
    private String photo_orig3;
    private String photo_thumb3;
    private String category_lock;
    /**
     * Numeric in meaning but held as a string, like view_count, avg_rate and review_count; callers
     * parse these and must handle null and non-numeric text.
     */
    private String count_sub_articles;
    private String caption_image1;
    private String caption_image2;
    private String caption_image3;
    private String link;
    private String link_thumb;
    private String link_duration;
    /**
     * Nested objects are held by reference and stay null until set.
     */
    private quiz_data quiz_data;
    private user_data user_data;
    /**
     * Flags such as watched, favorite, bookmarked, is_rated and category_lock are strings, not
     * booleans, and this class checks no values for them.
     */
    private String watched;
    private String view_count;
    private String favorite;
    private String avg_rate;
    private String review_count;
    /**
     * Stored as ready-made text; this class computes no relative date from created_on.
     */
    private String relative_date;
    private String bookmarked;
    private String is_rated;
    private String video_thumb;
    private String video;
    private String trailer;
    private String trailer_thumb;
    /**
     * file_type and article_type are plain strings; this class does not choose a layout or player
     * from them.
     */
    private String file_type;
    private String trailer_duration;
    private String article_type;
    /**
     * Array of sub-articles; it stays null until set, so callers must check it before iterating,
     * and its length need not match count_sub_articles.
     */
    private sub_article_data[] sub_article_data;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements also change this
     * object's data.
     */
    public recomended_article_data[] getRecomended_article_data() {
        return recomended_article_data;
    }

    public void setRecomended_article_data(recomended_article_data[] recomended_article_data) {
        this.recomended_article_data = recomended_article_data;
    }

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

    public String getLink_duration() {
        return link_duration;
    }

    public void setLink_duration(String link_duration) {
        this.link_duration = link_duration;
    }

    /**
     * Same sharing as the other array: the returned array is the one held here, not a copy.
     */
    public sub_article_data[] getSub_article_data() {
        return sub_article_data;
    }

    public void setSub_article_data(sub_article_data[] sub_article_data) {
        this.sub_article_data = sub_article_data;
    }

    /**
     * Separate from sub_article_data; the two are never kept in step by this class.
     */
    public String getCount_sub_articles() {
        return count_sub_articles;
    }

    public void setCount_sub_articles(String count_sub_articles) {
        this.count_sub_articles = count_sub_articles;
    }

    public String getCaption_image1() {
        return caption_image1;
    }

    public void setCaption_image1(String caption_image1) {
        this.caption_image1 = caption_image1;
    }

    public String getCaption_image2() {
        return caption_image2;
    }

    public void setCaption_image2(String caption_image2) {
        this.caption_image2 = caption_image2;
    }

    public String getCaption_image3() {
        return caption_image3;
    }

    public void setCaption_image3(String caption_image3) {
        this.caption_image3 = caption_image3;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns the nested object itself, so changes made through it are seen by every holder of
     * this article_data.
     */
    public quiz_data getQuiz_data() {
        return quiz_data;
    }

    public void setQuiz_data(quiz_data quiz_data) {
        this.quiz_data = quiz_data;
    }

    public String getWatched() {
        return watched;
    }

    public void setWatched(String watched) {
        this.watched = watched;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    /**
     * Average rating as text, for example "4.5"; callers parse it to a number before comparing or
     * sorting.
     */
    public String getAvg_rate() {
        return avg_rate;
    }

    public void setAvg_rate(String avg_rate) {
        this.avg_rate = avg_rate;
    }

    public String getReview_count() {
        return review_count;
    }

    public void setReview_count(String review_count) {
        this.review_count = review_count;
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

    public user_data getUser_data() {
        return user_data;
    }

    public void setUser_data(user_data user_data) {
        this.user_data = user_data;
    }

    public String getRelative_date() {
        return relative_date;
    }

    public void setRelative_date(String relative_date) {
        this.relative_date = relative_date;
    }

    public String getBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(String bookmarked) {
        this.bookmarked = bookmarked;
    }

    public String getIs_rated() {
        return is_rated;
    }

    public void setIs_rated(String is_rated) {
        this.is_rated = is_rated;
    }

    /**
     * Like the other flags, this is text; this class enforces no lock.
     */
    public String getCategory_lock() {
        return category_lock;
    }

    public void setCategory_lock(String category_lock) {
        this.category_lock = category_lock;
    }
}
