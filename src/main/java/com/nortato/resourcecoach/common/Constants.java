/*
 * Holds the server endpoint URLs and the shared string keys, ids and flags that the app reads from
 * one place. Most URLs are built by appending a controller/method path to BASE_URL_DOMAIN, which
 * is the server root plus index.php/, so setting the resourcecoach.server system property moves
 * all of them at once. These values are computed once, top to bottom, when the class is first
 * initialized. A handful of fields are non-final statics, so they also act as process-wide mutable
 * state that any class may read or overwrite.
 */
package com.nortato.resourcecoach.common;

/**
 * This class is used for Static Variables Info
 */
public class Constants {

    /**
     * Non-final and starting as an empty string, so it is shared mutable state for the whole
     * process. Nothing here persists it, so a new process starts from the initial value again.
     */
    public static String USER_TYPE = "";
    public static final String API_KEY_DATA = "tz6n0D+xjOUy547jmRo1VDMQyV8bbM7K0D+neVWfHEXyP9GO0rPjZlmmBp/F0OoHatLupN9dRuQQQl4eb6EYya==";
    // The server address; the "resourcecoach.server" system property points the app at another server.
    public static final String REST_URL_DOMAIN = System.getProperty("resourcecoach.server", "https://203.0.113.10/resource_coach/");
    /**
     * Must stay below REST_URL_DOMAIN. Static fields initialize top to bottom, and because the
     * root comes from System.getProperty it is not a compile-time constant, so an earlier line
     * would see null and yield nullindex.php/. With a root S ending in a slash, this is S +
     * index.php/, and REST_URL_LOGIN becomes S + index.php/Register_user/login. The property must
     * be set before Constants is first touched, because later changes are not seen.
     */
    public static final String BASE_URL_DOMAIN = REST_URL_DOMAIN + "index.php/";


    /**
     * A fixed literal, not built from BASE_URL_DOMAIN, so the server property does not move it.
     * The send-notification URL on the next line does go through the app server.
     */
    public static final String BASE_URL_FCM = "https://YOUR_FIREBASE_PROJECT.firebaseio.com/";
    public static final String BASE_URL_FCM_SEND_NOTIFICATION = BASE_URL_DOMAIN + "Fcm_notification/push_notification";
    public static final String FILE_UPLOAD_URL = BASE_URL_DOMAIN + "Articles/upload_articles"; // for create articles
    public static final String REST_URL_GET_CREATE_SUB_ARTICLE = BASE_URL_DOMAIN + "Sub_articles/upload_subarticles";// for created subm articles
    public static final String REST_URL_GET_UPDATE_PAYMENT_ORDER = BASE_URL_DOMAIN + "Stripe/stripeInfo";
    /**
     * Promo code lookups and checks sit under the Promocode/ path, and REST_URL_VALIDATE_PROMOCODE
     * further down uses the same prefix.
     */
    public static final String REST_URL_PROMOCODE_GET_ALL_SUBSCRIPTION = BASE_URL_DOMAIN + "Promocode/get_all_subscription";
    public static final String REST_URL_PROMOCODE_GET_USER_SUBSCRIPTION = BASE_URL_DOMAIN + "Promocode/get_user_subscription";
    public static final String REST_URL_PROMOCODE_VALIDATE_SCRATCHCARD = BASE_URL_DOMAIN + "Promocode/validate_scratchcard";
    public static final String REST_URL_HISTROY = BASE_URL_DOMAIN + "/History/all_history";
    public static final String REST_URL_OK$_PAYMENT_URL = BASE_URL_DOMAIN + "Payment_web/payment_send_response";

    /**
     * Non-final flag starting false. Nothing in this class resets it, so whatever code sets it
     * must also clear it.
     */
    public static boolean iSpaymentscreenbackpressed = false;


    /**
     * Account endpoints: every constant from here to REST_URL_EDIT_PROFILE, except the global
     * results list, lives under Register_user/.
     */
    public static final String REST_URL_REGISTRATION = BASE_URL_DOMAIN + "Register_user/create_user";
    public static final String REST_URL_LOGIN = BASE_URL_DOMAIN + "Register_user/login";
    public static final String REST_URL_GET_USER_DETAILS = BASE_URL_DOMAIN + "Register_user/get_user";
    public static final String REST_URL_GLOBAL_USER_LIST = BASE_URL_DOMAIN + "Assessment/global_user_results";

    public static final String REST_URL_GET_USER_CERTIFICATE = BASE_URL_DOMAIN + "Register_user/get_user_certificate";

    public static final String REST_URL_MOBILE_VERIFICATION = BASE_URL_DOMAIN + "Register_user/verify_mobile";
    /**
     * Resolves to the same string as REST_URL_VERIFY_EMAIL_CODE. The two are separate fields, so
     * editing one leaves the other unchanged.
     */
    public static final String REST_URL_EMAIL_VERIFICATION = BASE_URL_DOMAIN + "Register_user/verify_email";
    public static final String REST_URL_RESEND_VERIFICATION_CODE = BASE_URL_DOMAIN + "Register_user/resend_verifycode_mobile";
    public static final String REST_URL_RESEND_EMAIL_VERIFICATION_CODE = BASE_URL_DOMAIN + "Register_user/resend_verifycode_email";

    public static final String REST_URL_VERIFY_REGISTRATION_CODE = BASE_URL_DOMAIN + "Register_user/verify_registration";
    public static final String REST_URL_VERIFY_EMAIL_CODE = BASE_URL_DOMAIN + "Register_user/verify_email";
    public static final String REST_URL_VERIFY_FORGOT_PASSWORD_CODE = BASE_URL_DOMAIN + "Register_user/verify_forgot_password";

    public static final String REST_URL_SET_NEW_PASSWORD = BASE_URL_DOMAIN + "Register_user/set_newpassword";
    public static final String REST_URL_FORGOT_PASSWORD = BASE_URL_DOMAIN + "Register_user/forgot_password";
    public static final String REST_URL_EDIT_PROFILE = BASE_URL_DOMAIN + "Register_user/edit_user";
    /**
     * Push-registration endpoints use the Gcmpush/ path, which is separate from the
     * Fcm_notification/ send URL above.
     */
    public static final String REST_URL_GCM_REGISTER = BASE_URL_DOMAIN + "Gcmpush/storeUser";
    public static final String REST_URL_GCM_UNREGISTER = BASE_URL_DOMAIN + "Gcmpush/logout_gcm";
    public static final String REST_URL_GIVE_REVIEW = BASE_URL_DOMAIN + "Review/write_review";
    public static final String REST_URL_UPDATE_USER_SCORE = BASE_URL_DOMAIN + "Assessment/save_quiz_answer";

    /************************************************************************************/
    public static final String REST_URL_GET_TOP5_ARTICLE_LIST = BASE_URL_DOMAIN + "Articles/random_articles";
    public static final String REST_URL_GET_ALL_ARTICLE_LIST = BASE_URL_DOMAIN + "Articles/all_articles";
    public static final String REST_URL_GET_ALL_ARTICLE_BY_CATEGORY_LIST = BASE_URL_DOMAIN + "Articles/article_by_category";
    /**
     * Adding, removing and listing favourites each use their own Favorite/ method. Author
     * favourites use Author/ further down.
     */
    public static final String REST_URL_ADD_TO_FAVOURITE_LIST = BASE_URL_DOMAIN + "Favorite/favorite";
    public static final String REST_URL_REMOVE_FROM_FAVOURITE_LIST = BASE_URL_DOMAIN + "Favorite/unfavorite";
    public static final String REST_URL_REMOVE_ALL_FAVOURITE_ARTICLE_LIST = BASE_URL_DOMAIN + "Favorite/all_favorite";
    public static final String REST_URL_GET_ALL_COMPANY_LIST = BASE_URL_DOMAIN + "Company/companies";
    public static final String REST_URL_GET_ALL_GROUP_LIST = BASE_URL_DOMAIN + "Group/group_details";

    public static final String REST_URL_GET_ALL_DEPARTMENT_LIST = BASE_URL_DOMAIN + "Company/department";
    public static final String REST_URL_GET_ALL_REVIEW = BASE_URL_DOMAIN + "Review/get_review";
    public static final String REST_URL_ADD_TO_USER_WATCH_LIST = BASE_URL_DOMAIN + "Views/add_views";
    public static final String REST_URL_Get_All_Author = BASE_URL_DOMAIN + "Author/all_author";
    public static final String REST_URL_ARTICLE_DETAILS = BASE_URL_DOMAIN + "Articles/article_details";
    public static final String REST_URL_AUTHOR_Articles = BASE_URL_DOMAIN + "Articles/all_articles_author";
    public static final String REST_URL_GET_ALL_SEARCH_ARTICLES_LIST = BASE_URL_DOMAIN + "Articles_search/getall_articles";

    public static final String REST_URL_MY_ARTICLES = BASE_URL_DOMAIN + "Articles_search/my_article";
    public static final String REST_URL_CREATE_QUIZ = BASE_URL_DOMAIN + "Articles/create_quiz";
    public static final String REST_URL_UPDATE_START_END_TIME = BASE_URL_DOMAIN + "Articles_view/article_duration";
    public static final String REST_URL_REPORT_ANALYTICS_ARTICLE_TABLE_VIEW = BASE_URL_DOMAIN + "Articles_view/article_duration_sum";
    public static final String REST_URL_REPORT_ANALYTICS_ARTICLE_GRAPH_VIEW = BASE_URL_DOMAIN + "Articles_view/article_duration_month";
    public static final String REST_URL_SETTINGS_LIST = BASE_URL_DOMAIN + "Articles/get_notifications_setting_status";
    public static final String REST_URL_UPDATE_SETTINGS_DATA = BASE_URL_DOMAIN + "Articles/update_notifications_setting_status";

    public static final String REST_URL_UPDATE_CATEGORIES_DATA = BASE_URL_DOMAIN + "Articles/update_category_article";
    public static final String REST_URL_GET_ALL_CATEGORY_LIST = BASE_URL_DOMAIN + "Category/categories";
    public static final String REST_URL_GET_ALL_SUB_CATEGORY_LIST = BASE_URL_DOMAIN + "Category/subcategories";

    public static final String REST_URL_VALIDATE_PROMOCODE = BASE_URL_DOMAIN + "Promocode/validate_promocode";
    public static final String REST_URL_LEADER_BOARD_LIST = BASE_URL_DOMAIN + "Articles/leader_boards_lists";
    public static final String REST_URL_AUTHOR_MARKAS_FAVOURITE = BASE_URL_DOMAIN + "Author/favorite_author";
    public static final String REST_URL_AUTHOR_MARKAS_UNFAVOURITE = BASE_URL_DOMAIN + "Author/unfavorite_author";


    /**
     * Bookmark endpoints are methods on the Articles/ controller rather than a separate path.
     */
    public static final String REST_URL_ALL_BOOKMARKED_ARTICLE_LIST = BASE_URL_DOMAIN + "Articles/get_book_marked_folder_article";
    public static final String REST_URL_SAVE_BOOKMARK_DETAILS = BASE_URL_DOMAIN + "Articles/save_bookmark_details";
    public static final String REST_URL_GET_BOOKMARK_FOLDERS = BASE_URL_DOMAIN + "Articles/get_bookmark_folders";
    /***********************************************************************************/
    //Assessment

    public static final String REST_URL_GET_ALL_SEQUENCE_LIST = BASE_URL_DOMAIN + "Sequence/all_sequences";
    public static final String REST_URL_GET_ALL_SEQUENCE_DETAIL_LIST = BASE_URL_DOMAIN + "Sequence/sequence_details";
    public static final String REST_URL_GET_ALL_ASSESMENT = BASE_URL_DOMAIN + "Assessment/assessment";
    public static final String REST_URL_GET_ALL_ASSESSMENT_DETAILS = BASE_URL_DOMAIN + "Assessment/assessment_details";

    public static final String REST_URL_ASSESSMENT_QUIZ_USER_RECORD = BASE_URL_DOMAIN + "/Assessment/quiz_user_record";
    public static final String REST_URL_ASSESSMENT_GET_SCORE = BASE_URL_DOMAIN + "Assessment/get_score";
    public static final String REST_URL_ASSESSMENT_FEEDBACK = BASE_URL_DOMAIN + "Assessment/feedback";
    public static final String REST_URL_ASSESSMENT_AUTHOR_DETAILS = BASE_URL_DOMAIN + "Assessment/author_details";
    public static final String REST_URL_ASSESSMENT_SAVE_CUSTOMER_CERTIFICATE = BASE_URL_DOMAIN + "Assessment/save_customer_certifcate";

    public static final String REST_URL_E_CERTIFICATE = BASE_URL_DOMAIN + "Assessment/money";
    public static final String REST_URL_SAVE_REMIND_ME_LATER = BASE_URL_DOMAIN + "Assessment/save_remind_me_later";
    public static final String REST_URL_VIDEO_TIME = BASE_URL_DOMAIN + "assessment/video_time";
    public static final String REST_URL_MINI_CERTIFICATE = BASE_URL_DOMAIN + "Assessment/mini_certify_by_author";
    public static final String REST_URL_MINI_CERTIFICATE_DETAILS = BASE_URL_DOMAIN + "Assessment/mini_certification_details";


    /********************************************Variable Data***********************************/

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final String TOPIC_GLOBAL = "global";
    public static final String LANGUAGE_PREF = "langPref";
    /**
     * Built from BASE_URL_DOMAIN, so the privacy page follows the server property just like the
     * REST endpoints.
     */
    public static final String PRIVACY_POLICY_URL = BASE_URL_DOMAIN + "welcome/privacypolicy";
    /**
     * From here down, the strings are non-final. Any class may reassign them, and comparisons
     * against them then use the newly assigned value.
     */
    public static String SubscriptionFragment = "SubscriptionFragment";
    public static String TrainersFragment = "TrainersFragment";
    public static String MiniCertificationFragment = "MiniCertificationFragment";
    public static String NONSUBSCRIBERTEXT = "non_subscriber";
    public static String SUBSCRIBERTEXT = "subscriber";
    public static String MINICERTIFICATION = "mini_certification";
    public static String MINICERTIFICATION_DETAILS_ACTIVITY = "MiniCertificationDetailActivity";
    public static String LOCAL_NOTIFY_BROADCAST = "usertypechanged";
    public static String USER_TYPE_CHANGEEDPREF = "UserTypeChangedPref";
    public static String HOMEFRAGMENT = "HomeFragment";
    public static String chatImagecheckstr = "resourcecoach_live_images";
    /**
     * Mutable, starts as an empty string, and is shared by every reader in the process.
     */
    public static String RECEIVERUSERID = "";
    public static String chatMessage = "You got new message";
    //Notification
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    /**
     * Differs from SessionManager's PREF_NAME, so anything stored under this name does not mix
     * with session data.
     */
    public static final String SHARED_PREF = "authtication_firebase";


}
