/*
 * Holds one decoded response payload as a set of fields with no logic of its own. A JSON mapper
 * such as Gson, whose annotations are imported here, fills the fields by name. Callers read them
 * back through getters, or, for bookmark_id, user_type and leaders, also directly through the
 * public fields. No method does more than read or assign one field, so there is no required call
 * order and no validation. A field the payload omits keeps its Java default: null for objects and
 * arrays, false for the three flags.
 */
package com.nortato.resourcecoach.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Relies on the implicit no-argument constructor, so a reflective mapper can create an empty
 * instance and then assign fields one at a time.
 */
public class data {

    /**
     * Four text fields declared in one statement; each stays null until it is set or appears in
     * the payload.
     */
    private String article_id,article_name,login_usertype,headerTitle;
    /**
     * These two are public, so direct field access and the getter and setter pairs below read and
     * write the same value.
     */
    public String bookmark_id,user_type;


    private userdata userdata;
    @Expose
    @SerializedName("history")
    private History[] history;
    /**
     * Array fields like this one carry no annotation, so under Gson's default naming they map to
     * JSON keys spelled exactly as the field names.
     */
    private companies[] companies;
    private department[] department;
    private category[] category;
    /**
     * The array declarator follows the name, but the type is still article_data[], the same as the
     * bracket-after-type form above.
     */
    private article_data article_data[];
    private article_view_data article_view_data[];
    private bookmark_data bookmark_data[];

    /**
     * Public like bookmark_id. The leaders type has its own top_lists and other_lists arrays,
     * which are separate from the top_lists and other_lists fields declared below.
     */
    public leaders leaders;




    /**
     * These growable lists sit beside fixed arrays of the same element types, and no code here
     * keeps the two forms in sync. The setters store the caller's list itself, so later adds or
     * removes through that list show up here.
     */
    private ArrayList<article_data> allItemsInSection;
    private ArrayList<fav_article_data> allItemsInSection_favourite_artcle;
    private ArrayList<viewed_article_data> allItemsInSection_most_viewed;



    /**
     * The favourite and viewed arrays have list counterparts above. Filling one form does not fill
     * the other.
     */
    private fav_article_data fav_article_data[];
    private viewed_article_data viewed_article_data[];
    private review_data review_data[];


    private user_results[] user_results;
    private global_quiz_results[] global_quiz_results;

    private top_lists top_lists[];
    private other_lists other_lists[];

    private categories categories[];
    private subcategories subcategories[];
    private sequence sequence[];
    private sequence_data sequence_data[];
    private quiz_data quiz_data[];

    private settings_data settings_data[];
    private Certificate certificate[];

    private subscription_list subscription_list[];
    /**
     * These are primitive flags, so a missing key leaves them false, and false cannot be told
     * apart from an absent value.
     */
    private boolean subscribe_flag,scratchcard_flag,coupon_flag;


    private mini_certification[] mini_certification;


    /**
     * Set only through its setter; nothing here derives it from the categories array.
     */
    private ArrayList<categories> allItemsInSection_categories;

    private groups groups[];

    private score score;

    private bank_info bank_info;

    private author_data author_data;

    private author author[];

    private user_data user_data;


    public user_data getUser_data() {
        return user_data;
    }

    public void setUser_data(user_data user_data) {
        this.user_data = user_data;
    }

    /**
     * Returns the stored array itself, not a copy, so writing to its elements changes what later
     * callers see.
     */
    public History[] getHistory() {
        return history;
    }

    /**
     * Stores the reference it is given, with no check on length or contents; passing null clears
     * the field.
     */
    public void setHistory(History[] history) {
        this.history = history;
    }

    public subscription_list[] getSubscription_list() {
        return subscription_list;
    }

    public void setSubscription_list(subscription_list[] subscription_list) {
        this.subscription_list = subscription_list;
    }

    /**
     * The boolean getters use the is-prefix form, matching the usual bean convention for primitive
     * booleans.
     */
    public boolean isSubscribe_flag() {
        return subscribe_flag;
    }

    public void setSubscribe_flag(boolean subscribe_flag) {
        this.subscribe_flag = subscribe_flag;
    }

    public boolean isScratchcard_flag() {
        return scratchcard_flag;
    }

    public void setScratchcard_flag(boolean scratchcard_flag) {
        this.scratchcard_flag = scratchcard_flag;
    }

    public boolean isCoupon_flag() {
        return coupon_flag;
    }

    public void setCoupon_flag(boolean coupon_flag) {
        this.coupon_flag = coupon_flag;
    }

    public score getScore() {
        return score;
    }

    public void setScore(score score) {
        this.score = score;
    }

    public bank_info getBank_info() {
        return bank_info;
    }

    public void setBank_info(bank_info bank_info) {
        this.bank_info = bank_info;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public author_data getAuthor_data() {
        return author_data;
    }

    public void setAuthor_data(author_data author_data) {
        this.author_data = author_data;
    }

    public String getLogin_usertype() {
        return login_usertype;
    }

    public void setLogin_usertype(String login_usertype) {
        this.login_usertype = login_usertype;
    }

    public author[] getAuthor() {
        return author;
    }

    public void setAuthor(author[] author) {
        this.author = author;
    }

    public mini_certification[] getMini_certification() {
        return mini_certification;
    }

    public void setMini_certification(mini_certification[] mini_certification) {
        this.mini_certification = mini_certification;
    }

    public ArrayList<categories> getAllItemsInSection_categories() {
        return allItemsInSection_categories;
    }

    public void setAllItemsInSection_categories(ArrayList<categories> allItemsInSection_categories) {
        this.allItemsInSection_categories = allItemsInSection_categories;
    }

    public article_view_data[] getArticle_view_data() {
        return article_view_data;
    }

    public void setArticle_view_data(article_view_data[] article_view_data) {
        this.article_view_data = article_view_data;
    }

    public sequence_data[] getSequence_data() {
        return sequence_data;
    }

    public void setSequence_data(sequence_data[] sequence_data) {
        this.sequence_data = sequence_data;
    }

    public sequence[] getSequence() {
        return sequence;
    }

    public void setSequence(sequence[] sequence) {
        this.sequence = sequence;
    }

    public groups[] getGroups() {
        return groups;
    }

    public void setGroups(groups[] groups) {
        this.groups = groups;
    }

    public quiz_data[] getQuiz_data() {
        return quiz_data;
    }

    public void setQuiz_data(quiz_data[] quiz_data) {
        this.quiz_data = quiz_data;
    }

    public categories[] getCategories() {
        return categories;
    }

    public void setCategories(categories[] categories) {
        this.categories = categories;
    }

    public subcategories[] getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(subcategories[] subcategories) {
        this.subcategories = subcategories;
    }

    public article_data[] getArticle_data() {
        return article_data;
    }

    public void setArticle_data(article_data[] article_data) {
        this.article_data = article_data;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public ArrayList<article_data> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<article_data> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

    public fav_article_data[] getFav_article_data() {
        return fav_article_data;
    }

    public void setFav_article_data(fav_article_data[] fav_article_data) {
        this.fav_article_data = fav_article_data;
    }

    public ArrayList<fav_article_data> getAllItemsInSection_favourite_artcle() {
        return allItemsInSection_favourite_artcle;
    }

    public void setAllItemsInSection_favourite_artcle(ArrayList<fav_article_data> allItemsInSection_favourite_artcle) {
        this.allItemsInSection_favourite_artcle = allItemsInSection_favourite_artcle;
    }

    public viewed_article_data[] getViewed_article_data() {
        return viewed_article_data;
    }

    public void setViewed_article_data(viewed_article_data[] viewed_article_data) {
        this.viewed_article_data = viewed_article_data;
    }

    public ArrayList<viewed_article_data> getAllItemsInSection_most_viewed() {
        return allItemsInSection_most_viewed;
    }

    public void setAllItemsInSection_most_viewed(ArrayList<viewed_article_data> allItemsInSection_most_viewed) {
        this.allItemsInSection_most_viewed = allItemsInSection_most_viewed;
    }

    public review_data[] getReview_data() {
        return review_data;
    }

    public void setReview_data(review_data[] review_data) {
        this.review_data = review_data;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_name() {
        return article_name;
    }

    public void setArticle_name(String article_name) {
        this.article_name = article_name;
    }

    public userdata getUserdata() {
        return userdata;
    }

    public void setUserdata(userdata userdata) {
        this.userdata = userdata;
    }

    public companies[] getCompanies() {
        return companies;
    }

    public void setCompanies(companies[] companies) {
        this.companies = companies;
    }

    public department[] getDepartment() {
        return department;
    }

    public void setDepartment(department[] department) {
        this.department = department;
    }

    public Certificate[] getCertificate() {
        return certificate;
    }

    public void setCertificate(Certificate[] certificate) {
        this.certificate = certificate;
    }

    public bookmark_data[] getBookmark_data() {
        return bookmark_data;
    }

    public void setBookmark_data(bookmark_data[] bookmark_data) {
        this.bookmark_data = bookmark_data;
    }

    public String getBookmark_id() {
        return bookmark_id;
    }

    public void setBookmark_id(String bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public user_results[] getUser_results() {
        return user_results;
    }

    public void setUser_results(user_results[] user_results) {
        this.user_results = user_results;
    }

    public global_quiz_results[] getGlobal_quiz_results() {
        return global_quiz_results;
    }

    public void setGlobal_quiz_results(global_quiz_results[] global_quiz_results) {
        this.global_quiz_results = global_quiz_results;
    }

    public category[] getCategory() {
        return category;
    }

    public void setCategory(category[] category) {
        this.category = category;
    }

    /**
     * Returns the same object as the public leaders field, so writes through either path are seen
     * by the other.
     */
    public leaders getLeaders() {
        return leaders;
    }

    public void setLeaders(leaders leaders) {
        this.leaders = leaders;
    }

    public top_lists[] getTop_lists() {
        return top_lists;
    }

    public void setTop_lists(top_lists[] top_lists) {
        this.top_lists = top_lists;
    }

    public other_lists[] getOther_lists() {
        return other_lists;
    }

    public void setOther_lists(other_lists[] other_lists) {
        this.other_lists = other_lists;
    }

    public settings_data[] getSettings_data() {
        return settings_data;
    }

    /**
     * Like every setter here, it replaces the field outright rather than merging with earlier
     * data.
     */
    public void setSettings_data(settings_data[] settings_data) {
        this.settings_data = settings_data;
    }
}
