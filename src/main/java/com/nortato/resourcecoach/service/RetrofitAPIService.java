/*
 * Declares form-posted server endpoints for Retrofit, which builds the implementation from these
 * annotations. Each method sends a URL-encoded POST to a path relative to the Retrofit base URL,
 * with api_key_data as its first field. It returns an unexecuted Call whose body is converted to
 * the named type, and nothing is sent until the caller executes or enqueues it. Most endpoints
 * read PrinceSelfResponse; the bookmark, like, leaderboard and subscription calls each read their
 * own model.
 */
package com.nortato.resourcecoach.service;

import com.nortato.resourcecoach.model.Like_Dislike.LikeResponse;
import com.nortato.resourcecoach.model.PrinceSelfResponse;
import com.nortato.resourcecoach.model.bookmark_data;
import com.nortato.resourcecoach.model.leaders;
import com.nortato.resourcecoach.model.stripemodel.Subscriptionupdatemodel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitAPIService {

    @FormUrlEncoded
    @POST("Register_user/login")
    Call<PrinceSelfResponse> getLoginResponse(@Field("api_key_data") String api_key_data,
                                              @Field("telcode") String telcode,
                                              @Field("phone") String phone,
                                              @Field("password") String password);

    @FormUrlEncoded
    @POST("Articles/all_categories")
    Call<PrinceSelfResponse> getAllCategories(@Field("api_key_data") String api_key_data,
                                              @Field("user_id") String user_id);

    /**
     * A list argument is sent as the same key repeated once per element, e.g. ["3", "7"] encodes
     * as category_id=3&category_id=7; an empty list sends no category_id at all.
     */
    @FormUrlEncoded
    @POST("Articles/update_category_article")
    Call<PrinceSelfResponse> updateCategories(@Field("api_key_data") String api_key_data,
                                              @Field("user_id") String user_id,
                                              @Field("category_id") ArrayList<String> category_id);

    @FormUrlEncoded
    @POST("Articles/notify_check")
    Call<PrinceSelfResponse> getNotificationForSettingStatus(@Field("api_key_data") String api_key_data,
                                                             @Field("user_id") String user_id);

    /**
     * This and getGlobalUserMarks post the same path with the same two fields and the same
     * response type, so either one produces an identical request.
     */
    @FormUrlEncoded
    @POST("Assessment/global_user_marks")
    Call<PrinceSelfResponse> getGlobalUserResults(@Field("api_key_data") String api_key_data,
                                                  @Field("assessment_id") String assessment_id);

    @FormUrlEncoded
    @POST("Assessment/global_user_marks")
    Call<PrinceSelfResponse> getGlobalUserMarks(@Field("api_key_data") String api_key_data,
                                                 @Field("assessment_id") String assessment_id);

    /**
     * Reads the body straight into bookmark_data instead of the PrinceSelfResponse wrapper, so a
     * change in this endpoint's JSON shape must be matched in that model.
     */
    @FormUrlEncoded
    @POST("Articles/get_user_book_marked_folder")
    Call<bookmark_data> getAllBookmarkFolder(@Field("api_key_data") String api_key_data,
                                                @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("Articles/delete_bookmark_folder")
    Call<PrinceSelfResponse> deleteFolder(@Field("api_key_data") String api_key_data,
                                          @Field("user_id") String user_id,
                                          @Field("folder_id") String folder_id);

    @FormUrlEncoded
    @POST("Articles/delete_bookmark")
    Call<PrinceSelfResponse> deleteBookmark(@Field("api_key_data") String api_key_data,
                                            @Field("user_id") String user_id,
                                            @Field("article_id") String article_id);

    @FormUrlEncoded
    @POST("Articles_search/get_all_search_history")
    Call<PrinceSelfResponse> doSearchHistoryRequest(@Field("api_key_data") String api_key_data,
                                                    @Field("user_id") String user_id);

    /**
     * Goes to Articles/personal_coaching and parses LikeResponse; likes is a String sent as is, so
     * the caller supplies whatever value the server expects.
     */
    @FormUrlEncoded
    @POST("Articles/personal_coaching")
    Call<LikeResponse> getLikeDislike(@Field("api_key_data") String api_key_data,
                                      @Field("author_id") String author_id,
                                      @Field("user_id") String user_id,
                                      @Field("article_id") String article_id,
                                      @Field("likes") String likes);

    /**
     * Parsed into leaders rather than the shared response type.
     */
    @FormUrlEncoded
    @POST("Articles/leader_boards_lists")
    Call<leaders> getLeaderBoardLists(@Field("api_key_data") String api_key_data,
                                      @Field("user_id") String user_id);



    @FormUrlEncoded
    @POST("Stripe/stripeInfo")
    Call<Subscriptionupdatemodel> UpdateSubscription(@Field("api_key_data") String api_key_data,
                                                     @Field("user_id") String user_id,
                                                     @Field("environment") String environment,
                                                     @Field("subscription_id") String subscription_details,
                                                     @Field("cardnumber") String cardnumber,
                                                     @Field("exp_month") String exp_month,
                                                     @Field("exp_year") String exp_year,
                                                     @Field("stripetoken") String stripetoken,
                                                     @Field("cvc_number") String cvc_number);


}
