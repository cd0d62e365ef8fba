/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, one request per method. Each
 * annotation gives the verb and path. Query strings come from @Query or @QueryMap arguments, and
 * request models are sent as JSON bodies by the Gson converter that MGDBaseRestClient installs.
 * MGDBaseRestClient has Retrofit generate the implementation, and the rest clients in this package
 * enqueue the returned Call objects. A Call does nothing until it is enqueued or executed, and one
 * Call instance can run only once.
 */
package caltelin.qburst.com.caltelin.api;

import java.util.Map;

import caltelin.qburst.com.caltelin.models.AdvancePaymentsResponseModel;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsResponseModel;
import caltelin.qburst.com.caltelin.models.AvailableLocationsResponseModel;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.BrandDetailsResponseModel;
import caltelin.qburst.com.caltelin.models.BrandImagesResponseModel;
import caltelin.qburst.com.caltelin.models.CMSResponseModel;
import caltelin.qburst.com.caltelin.models.CategoryResponseModel;
import caltelin.qburst.com.caltelin.models.ChangePasswordRequestModel;
import caltelin.qburst.com.caltelin.models.ContactUsResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersOnlineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;
import caltelin.qburst.com.caltelin.models.EditSelfAccountRequestModel;
import caltelin.qburst.com.caltelin.models.FeedbackForm;
import caltelin.qburst.com.caltelin.models.FilteredOrdersRequestModel;
import caltelin.qburst.com.caltelin.models.ForgotPasswordRequestModel;
import caltelin.qburst.com.caltelin.models.ForgotPasswordResponseModel;
import caltelin.qburst.com.caltelin.models.GenerateHashRequestModel;
import caltelin.qburst.com.caltelin.models.GenerateHashResponseModel;
import caltelin.qburst.com.caltelin.models.GiftVouchersResponseModel;
import caltelin.qburst.com.caltelin.models.GoldRateResponseModel;
import caltelin.qburst.com.caltelin.models.HomeScreenRequestModel;
import caltelin.qburst.com.caltelin.models.HomescreenResponseModel;
import caltelin.qburst.com.caltelin.models.InvoiceResponseModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsResponseModel;
import caltelin.qburst.com.caltelin.models.LoginRequestModel;
import caltelin.qburst.com.caltelin.models.LoginResponseModel;
import caltelin.qburst.com.caltelin.models.LogoutRequestModel;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationCategoriesModel;
import caltelin.qburst.com.caltelin.models.NotificationChangeModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.NotificationResponseModel;
import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;
import caltelin.qburst.com.caltelin.models.OffersResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsRequestModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;
import caltelin.qburst.com.caltelin.models.PaymentCollectionRequest;
import caltelin.qburst.com.caltelin.models.PaymentHistoryRequestModel;
import caltelin.qburst.com.caltelin.models.PaymentHistoryResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileEditRequestModel;
import caltelin.qburst.com.caltelin.models.QrRequestModel;
import caltelin.qburst.com.caltelin.models.QrResponseModel;
import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;
import caltelin.qburst.com.caltelin.models.ResetPasswordRequestModel;
import caltelin.qburst.com.caltelin.models.SchemeDetailResponseModel;
import caltelin.qburst.com.caltelin.models.SchemesResponseModel;
import caltelin.qburst.com.caltelin.models.SendEmailRequestModel;
import caltelin.qburst.com.caltelin.models.SendOTPRequestModel;
import caltelin.qburst.com.caltelin.models.SendOTPResponseModel;
import caltelin.qburst.com.caltelin.models.SettingsResponseModel;
import caltelin.qburst.com.caltelin.models.SignUPResponseModel;
import caltelin.qburst.com.caltelin.models.SignUpModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorRequestModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel;
import caltelin.qburst.com.caltelin.models.TopicRegistrationModel;
import caltelin.qburst.com.caltelin.models.TransactionIdResponseModel;
import caltelin.qburst.com.caltelin.models.UnlinkAccountRequestModel;
import caltelin.qburst.com.caltelin.models.UnreadCountResponseModel;
import caltelin.qburst.com.caltelin.models.VerifyHashRequestModel;
import caltelin.qburst.com.caltelin.models.VerifyOTPRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Package-private, so only classes in this package, such as the rest clients, can reach these
 * endpoints directly. Paths starting with a slash resolve against the host root of BASE_URL. Paths
 * without one resolve under the base URL's own path, so the two groups differ whenever BASE_URL
 * has a path segment.
 */
interface MGDAPIService {

    /**
     * A GET with no parameters, so the OkHttp cache set up in MGDBaseRestClient keys this response
     * on the bare URL.
     */
    @GET("/settings")
    Call<SettingsResponseModel> retrieveAppSettings();

    @GET("/feedbackCategories")
    Call<CategoryResponseModel> getCategoryTypes();

    /**
     * The whole feedback form is serialized as the JSON body. The reply decodes into
     * BaseResponseModel, which many of the write-style endpoints below also use.
     */
    @POST("/submitFeedback")
    Call<BaseResponseModel> submitFeedback(@Body FeedbackForm feedbackForm);

    @GET("/contactUs")
    Call<ContactUsResponseModel> getContactUs();

    @GET("cms/landPage")
    Call<HomescreenResponseModel> homeScreen(@Query("country") String country,
                                             @Query("state") String state,
                                             @Query("city") String city);

    /**
     * An overload of homeScreen that posts a HomeScreenRequestModel to a separate lat/lon path
     * instead of sending query strings. Java picks the variant by argument list.
     */
    @POST("cms/landPageByLatLon")
    Call<HomescreenResponseModel> homeScreen(@Body HomeScreenRequestModel homeScreenRequestModel);

    @POST("notification/registerDeviceToken")
    Call<BaseResponseModel> registerDeviceToken(@Body NotificationRequestModel notificationRequestModel);

    /**
     * These user endpoints post JSON bodies to paths relative to BASE_URL. verifyOTP and
     * resetPassword decode only the base response, while sendOTP and forgotPassword have their own
     * response models.
     */
    @POST("user/registration")
    Call<SignUPResponseModel> registerUser(@Body SignUpModel signUpModel);

    /**
     * Unlike the neighbouring user endpoints, this path starts with a slash, so it resolves from
     * the host root rather than under BASE_URL's path.
     */
    @POST("/editSelfAccount")
    Call<BaseResponseModel> editSelfAccount(@Body EditSelfAccountRequestModel editSelfAccountRequestModel);

    @POST("user/sendOTP")
    Call<SendOTPResponseModel> sendOTP(@Body SendOTPRequestModel sendOTPRequestModel);

    @POST("user/verifyOTP")
    Call<BaseResponseModel> verifyOTP(@Body VerifyOTPRequestModel verifyOTPRequestModel);

    @POST("user/login")
    Call<LoginResponseModel> userLogin(@Body LoginRequestModel loginRequestModel);

    @POST("user/forgotPassword")
    Call<ForgotPasswordResponseModel> forgotPassword(@Body ForgotPasswordRequestModel forgotPasswordRequestModel);

    @POST("user/resetPassword")
    Call<BaseResponseModel> resetPassword(@Body ResetPasswordRequestModel resetPasswordRequestModel);

    @POST("user/getProfile")
    Call<ProfileDetailResponseModel> getProfile(@Body ProfileDetailRequestModel profileDetailRequestModel);

    @POST("user/editProfile")
    Call<BaseResponseModel> editProfile(@Body ProfileEditRequestModel profileEditRequestModel);

    /**
     * OrderRequestModel is the body for five requests: schemes, online orders, offline orders,
     * invoices and advance payments. A field change in that model affects all of them.
     */
    @POST("user/mySchemes")
    Call<MySchemesResponseModel> getUserSchemes(@Body OrderRequestModel orderRequestModel);

    /**
     * getOffers and getOffersByLatLng carry the same annotation and parameters, so both build the
     * same GET. Latitude and longitude travel as strings, and Retrofit drops any null one.
     */
    @GET("cms/promotionsByLocation")
    Call<OffersResponseModel> getOffers(@Query("country") String country,
                                        @Query("state") String state,
                                        @Query("city") String city,
                                        @Query("latitude") String latitude,
                                        @Query("longitude") String longitude);

    @GET("cms/promotionsByLocation")
    Call<OffersResponseModel> getOffersByLatLng(@Query("country") String country,
                                                @Query("state") String state,
                                                @Query("city") String city,
                                                @Query("latitude") String latitude,
                                                @Query("longitude") String longitude);

    @GET("/getAllLocations")
    Call<AvailableLocationsResponseModel> getAllLocations();

    @GET("cms/schemes")
    Call<SchemesResponseModel> getSchemes(@Query("country") String country,
                                          @Query("state") String state,
                                          @Query("city") String city);

    @GET("cms/getRelations")
    Call<RelationStatusResponseModel> getRelationStatus();

    /**
     * Both order-detail lookups take the same OrderDetailsRequestModel but decode into different
     * types: one for online orders and one for in-store orders.
     */
    @POST("user/getOnlineOrderDetails")
    Call<CustomOrdersOnlineResponseModel> getOnlineOrderDetails(@Body OrderDetailsRequestModel orderDetailsRequestModel);

    @POST("user/getOfflineOrderDetails")
    Call<OrderDetailsOfflineResponseModel> getInstoreOrderDetails(@Body OrderDetailsRequestModel orderDetailsRequestModel);

    @POST("user/getOnlineOrders")
    Call<CustomOrdersResponseModel> getCustomOrdersOnline(@Body OrderRequestModel orderRequestModel);

    @POST("user/getOfflineOrders")
    Call<CustomOrdersOfflineResponseModel> getCustomOrdersOffline(@Body OrderRequestModel orderRequestModel);

    /**
     * generateHash decodes into GenerateHashResponseModel. verifyHash posts a
     * VerifyHashRequestModel and decodes only the base response.
     */
    @POST("payment/generateHash")
    Call<GenerateHashResponseModel> generateHash(@Body GenerateHashRequestModel generateHashRequestModel);

    @POST("payment/verifyHash")
    Call<BaseResponseModel> verifyHash(@Body VerifyHashRequestModel verifyHashRequestModel);

    /**
     * The scheme id is a String here, while getOfferDetail and getbrandDetails take int ids.
     * Retrofit writes an int as decimal text, so 42 becomes id=42.
     */
    @GET("/getSchemeById")
    Call<SchemeDetailResponseModel> getSchemeDetails(@Query("id") String schemeId);

    @POST("user/getInvoices")
    Call<InvoiceResponseModel> getInvoices(@Body OrderRequestModel orderRequestModel);

    @POST("user/createQrCode")
    Call<QrResponseModel> getQrCode(@Body QrRequestModel qrRequestModel);

    @GET("cms/getBrandIcons")
    Call<BrandImagesResponseModel> getBrandImages(@Query("country") String country,
                                                  @Query("state") String state,
                                                  @Query("city") String city);

    /**
     * The fixed device_type=ANDROID query is written into the path string, so every transaction-id
     * request carries it without an argument.
     */
    @GET("payment/generateTxnId?device_type=ANDROID")
    Call<TransactionIdResponseModel> getTransactionId();

    @POST("user/paymentHistory")
    Call<PaymentHistoryResponseModel> getPaymentHistory(@Body PaymentHistoryRequestModel paymentHistoryRequestModel);

    /**
     * The no-cache request header asks OkHttp's cache to revalidate with the server before reusing
     * a stored menu. No other GET here sends this header.
     */
    @GET("cms/getMenuByLocation")
    @Headers("Cache-Control: no-cache")
    Call<CMSResponseModel> fetchCMSContent(@Query("country") String country,
                                           @Query("state") String state,
                                           @Query("city") String city);

    @POST("user/changePassword")
    Call<BaseResponseModel> changePassword(@Body ChangePasswordRequestModel changePasswordRequestModel);

    /**
     * NotificationRequestModel is the body for device-token registration, notification details,
     * listings, unread counts and gift vouchers. That one model has to carry the fields each of
     * these endpoints reads.
     */
    @POST("user/getNotificationByCategory")
    Call<NotificationResponseModel> getNotificationDetails(@Body NotificationRequestModel notificationListingRequestModel);

    @POST("user/getInvoiceEmail")
    Call<BaseResponseModel> sendEmail(@Body SendEmailRequestModel sendMailRequestModel);

    @POST("user/logout")
    Call<BaseResponseModel> logout(@Body LogoutRequestModel logoutRequestModel);

    @POST("user/setNotificationToggle")
    Call<BaseResponseModel> updateNotificationSetting(@Body NotificationChangeModel notificationChangeModel);

    @GET("cms/getAssuranceById")
    Call<AssuranceDetailsResponseModel> getAssuranceDetail(@QueryMap Map<String, String> assuranceRequest);

    @POST("user/getAdvanceDetails")
    Call<AdvancePaymentsResponseModel> getAdvancePayments(@Body OrderRequestModel orderRequestModel);

    @POST("user/getNotificationListing")
    Call<NotificationCategoriesModel> getNotifications(@Body NotificationRequestModel notificationRequestModel);

    @POST("user/getUserNotificationUnreadCount")
    Call<UnreadCountResponseModel> getNotificationUnreadCount(@Body NotificationRequestModel notificationRequestModel);

    @POST("user/getUserGiftCoupons")
    Call<GiftVouchersResponseModel> getVouchers(@Body NotificationRequestModel notificationRequestModel);

    @GET("cms/promotionsById")
    Call<OfferDetailResponseModel> getOfferDetail(@Query("id") int id);

    /**
     * Called by BrandDetailsRestClient. The int id becomes the id query parameter on the relative
     * cms path.
     */
    @GET("cms/getBrandById")
    Call<BrandDetailsResponseModel> getbrandDetails(@Query("id") int id);

    /**
     * StoreLocatorRequestModel is posted both here and to store/goldrate, so the store and
     * gold-rate lookups share one request shape.
     */
    @POST("store/storeLocator")
    Call<StoreLocatorResponseModel> storeLocator(@Body StoreLocatorRequestModel storeLocatorRequestModel);

    /**
     * getLinkedAccounts and getLinkedUsers both take a ProfileDetailRequestModel and decode into
     * LinkedAccountsResponseModel. The two unlink calls share UnlinkAccountRequestModel but post
     * to different paths.
     */
    @POST("user/addLinkedAccount")
    Call<BaseResponseModel> linkAnAccount (@Body LinkedAccountsModel linkedAccountsModel);

    @POST("user/getLinkedAccounts")
    Call<LinkedAccountsResponseModel> getLinkedAccounts(@Body ProfileDetailRequestModel profileDetailRequestModel);

    @POST("user/unlinkAccount")
    Call<BaseResponseModel> unlinkAccount(@Body UnlinkAccountRequestModel unlinkAccountRequestModel);

    @POST("user/getLinkedUsers")
    Call<LinkedAccountsResponseModel> getLinkedUsers(@Body ProfileDetailRequestModel profileDetailRequestModel);

    @POST("user/unlinkMyAccount")
    Call<BaseResponseModel> unlinkMyAccount(@Body UnlinkAccountRequestModel unlinkAccountRequestModel);

    /**
     * Root-relative like the other slash-prefixed paths. The result decodes into
     * CustomOrdersResponseModel, the same type getCustomOrdersOnline returns.
     */
    @POST("/filterOrdersV2")
    Call<CustomOrdersResponseModel> getFilteredOrders(@Body FilteredOrdersRequestModel filteredOrdersRequestModel);

    @POST("store/goldrate")
    Call<GoldRateResponseModel> getGoldRate(@Body StoreLocatorRequestModel storeLocatorRequestModel);

    @POST("notification/registerTopic")
    Call<BaseResponseModel> registerTopic(@Body TopicRegistrationModel topicRegistrationModel);

    /**
     * Posts a PaymentCollectionRequest to a root-relative path and decodes only the base response.
     */
    @POST("/collectPayment")
    Call<BaseResponseModel> requestPaymentCollection(@Body PaymentCollectionRequest paymentCollectionRequest);
}
