package app.presenter;

import java.util.Map;

import caltelin.qburst.com.caltelin.models.AdvanceCheckCustomer;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerCheckRequestModel;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;
import caltelin.qburst.com.caltelin.models.AdvanceGetCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.AdvancePaymentRequestModel;
import caltelin.qburst.com.caltelin.models.AdvancePaymentsResponseModel;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoresList;
import caltelin.qburst.com.caltelin.models.AgentProfileDetailResponse;
import caltelin.qburst.com.caltelin.models.AgentResponseModel;
import caltelin.qburst.com.caltelin.models.AppUpdateStatusResponseModel;
import caltelin.qburst.com.caltelin.models.AppoinmentListResponse;
import caltelin.qburst.com.caltelin.models.AppoinmentLocationResponse;
import caltelin.qburst.com.caltelin.models.AppoinmentTypeResponse;
import caltelin.qburst.com.caltelin.models.AppointmentDetailsMeetingResponse;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsResponseModel;
import caltelin.qburst.com.caltelin.models.AuthNetCompletePaymentRequestModel;
import caltelin.qburst.com.caltelin.models.AuthNetCompletePaymentResponseModel;
import caltelin.qburst.com.caltelin.models.AuthNetCredentialsResponseModel;
import caltelin.qburst.com.caltelin.models.AvailableLocationsResponseModel;
import caltelin.qburst.com.caltelin.models.BackgroundImagesResponseModel;
import caltelin.qburst.com.caltelin.models.BankDetailsModel;
import caltelin.qburst.com.caltelin.models.BarclaysResponseModel;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.BenefitCheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.BrandDetailsResponseModel;
import caltelin.qburst.com.caltelin.models.BrandImagesResponseModel;
import caltelin.qburst.com.caltelin.models.CMSResponseModel;
import caltelin.qburst.com.caltelin.models.CanadaPaymentModel;
import caltelin.qburst.com.caltelin.models.ChangePasswordRequestModel;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.CheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.ContactUsResponseModel;
import caltelin.qburst.com.caltelin.models.CountryListResponseModel;
import caltelin.qburst.com.caltelin.models.CreateAccountRequestModel;
import caltelin.qburst.com.caltelin.models.CreateAccountResponseModel;
import caltelin.qburst.com.caltelin.models.CreateAppointmentRequestModel;
import caltelin.qburst.com.caltelin.models.CreateAppointmentResponseModel;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipRequestModel;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipResponse;
import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersOnlineResponseModel;
import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;
import caltelin.qburst.com.caltelin.models.CustomerDetails;
import caltelin.qburst.com.caltelin.models.CyberSourceCheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.DBPaymentCheckoutSessionResponseModel;
import caltelin.qburst.com.caltelin.models.DBPaymentRequestModel;
import caltelin.qburst.com.caltelin.models.DeleteAccountRequestModel;
import caltelin.qburst.com.caltelin.models.DeliverySlipDetailsRequestModel;
import caltelin.qburst.com.caltelin.models.DeliverySlipDropDownListResponse;
import caltelin.qburst.com.caltelin.models.DeliverySlipRequestModel;
import caltelin.qburst.com.caltelin.models.DeliverySlipResponse;
import caltelin.qburst.com.caltelin.models.EditSelfAccountRequestModel;
import caltelin.qburst.com.caltelin.models.EstimateRequestModel;
import caltelin.qburst.com.caltelin.models.ForgotPasswordRequestModel;
import caltelin.qburst.com.caltelin.models.ForgotPasswordResponseModel;
import caltelin.qburst.com.caltelin.models.GenerateHashRequestModel;
import caltelin.qburst.com.caltelin.models.GenerateHashResponseModel;
import caltelin.qburst.com.caltelin.models.GetAdvancePlans;
import caltelin.qburst.com.caltelin.models.GetAdvancePlansTerms;
import caltelin.qburst.com.caltelin.models.GetEstimates;
import caltelin.qburst.com.caltelin.models.GetGovtIdCardTypes;
import caltelin.qburst.com.caltelin.models.GetIssueType;
import caltelin.qburst.com.caltelin.models.GetMetalRateConfigurationResponse;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.GetOriginCountryList;
import caltelin.qburst.com.caltelin.models.GetStateList;
import caltelin.qburst.com.caltelin.models.GetStates;
import caltelin.qburst.com.caltelin.models.GiftCardResponseModel;
import caltelin.qburst.com.caltelin.models.GiftVouchersResponseModel;
import caltelin.qburst.com.caltelin.models.GoldRateResponseModel;
import caltelin.qburst.com.caltelin.models.GooglePlaceDetailsResponseModel;
import caltelin.qburst.com.caltelin.models.HomeScreenRequestModel;
import caltelin.qburst.com.caltelin.models.HomescreenResponseModel;
import caltelin.qburst.com.caltelin.models.InvestmentContactInfo;
import caltelin.qburst.com.caltelin.models.InvestmentFinancialYear;
import caltelin.qburst.com.caltelin.models.InvestmentGenerateTax;
import caltelin.qburst.com.caltelin.models.InvestmentPortfolioModel;
import caltelin.qburst.com.caltelin.models.InvestmentProfile;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.models.InvestmentReturn;
import caltelin.qburst.com.caltelin.models.InvestmentsModel;
import caltelin.qburst.com.caltelin.models.InvestorProfile;
import caltelin.qburst.com.caltelin.models.InvoiceResponseModel;
import caltelin.qburst.com.caltelin.models.KuwaitKNetCheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.LinkAnAccountResponseModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsResponseModel;
import caltelin.qburst.com.caltelin.models.LoginRequestModel;
import caltelin.qburst.com.caltelin.models.LoginResponseModel;
import caltelin.qburst.com.caltelin.models.LogoutRequestModel;
import caltelin.qburst.com.caltelin.models.MeetingTypeResponse;
import caltelin.qburst.com.caltelin.models.MetalRateConfiguraionRequestModel;
import caltelin.qburst.com.caltelin.models.MonerisRequest;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.models.MyschemeOrderRequestModel;
import caltelin.qburst.com.caltelin.models.NotificationCategoriesModel;
import caltelin.qburst.com.caltelin.models.NotificationChangeModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.NotificationResponseModel;
import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;
import caltelin.qburst.com.caltelin.models.OffersResponseModel;
import caltelin.qburst.com.caltelin.models.OmanNetCheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.OrderDetailsOfflineResponseModel;
import caltelin.qburst.com.caltelin.models.OrderDetailsRequestModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;
import caltelin.qburst.com.caltelin.models.PartnerNetworkDetailResponse;
import caltelin.qburst.com.caltelin.models.PaymentCheckoutFailureModel;
import caltelin.qburst.com.caltelin.models.PaymentCollectionRequest;
import caltelin.qburst.com.caltelin.models.PaymentHistoryRequestModel;
import caltelin.qburst.com.caltelin.models.PaymentHistoryResponseModel;
import caltelin.qburst.com.caltelin.models.PlacesGeocodeResponseModel;
import caltelin.qburst.com.caltelin.models.PowerBoardCheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.PriceSummaryRequest;
import caltelin.qburst.com.caltelin.models.PriceSummaryResponse;
import caltelin.qburst.com.caltelin.models.ProductCatalogueResponseModel;
import caltelin.qburst.com.caltelin.models.ProductCategoryResponse;
import caltelin.qburst.com.caltelin.models.ProductDeliveryDetailsResponse;
import caltelin.qburst.com.caltelin.models.ProductDeliveryRequestModel;
import caltelin.qburst.com.caltelin.models.ProductEnquiryRequest;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileEditRequestModel;
import caltelin.qburst.com.caltelin.models.QrRequestModel;
import caltelin.qburst.com.caltelin.models.QrResponseModel;
import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;
import caltelin.qburst.com.caltelin.models.ReportIssueModel;
import caltelin.qburst.com.caltelin.models.ResetPasswordRequestModel;
import caltelin.qburst.com.caltelin.models.SHARequestModel;
import caltelin.qburst.com.caltelin.models.SHAoutResponseModel;
import caltelin.qburst.com.caltelin.models.SchemeDetailResponseModel;
import caltelin.qburst.com.caltelin.models.SchemePlanListResponseModel;
import caltelin.qburst.com.caltelin.models.SchemeRegistrationModel;
import caltelin.qburst.com.caltelin.models.SchemesResponseModel;
import caltelin.qburst.com.caltelin.models.SendOTPRequestModel;
import caltelin.qburst.com.caltelin.models.SendOTPResponseModel;
import caltelin.qburst.com.caltelin.models.ServiceStatusRequestModel;
import caltelin.qburst.com.caltelin.models.ShowReceiptRequest;
import caltelin.qburst.com.caltelin.models.ShowReceiptResponseModel;
import caltelin.qburst.com.caltelin.models.SingaporeNetCheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.SingaporePaymentStatusRequest;
import caltelin.qburst.com.caltelin.models.SingaporePaymentStatusResponse;
import caltelin.qburst.com.caltelin.models.StoreLocatorRequestModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel;
import caltelin.qburst.com.caltelin.models.TelrGetAuthKeyResponseModel;
import caltelin.qburst.com.caltelin.models.TimeSlotsResponse;
import caltelin.qburst.com.caltelin.models.TopicRegistrationModel;
import caltelin.qburst.com.caltelin.models.TransactionIdResponseModel;
import caltelin.qburst.com.caltelin.models.TransactionTypeResponse;
import caltelin.qburst.com.caltelin.models.UnlinkAccountRequestModel;
import caltelin.qburst.com.caltelin.models.UnreadCountResponseModel;
import caltelin.qburst.com.caltelin.models.UpdateProfileRequestModel;
import caltelin.qburst.com.caltelin.models.VerifyHashRequestModel;
import caltelin.qburst.com.caltelin.models.VerifyOTPRequestModel;
import caltelin.qburst.com.caltelin.models.VerifyOTPResponseModel;
import caltelin.qburst.com.caltelin.models.VerifyRegOTPRequest;
import caltelin.qburst.com.caltelin.models.VerifyRegOTPResponse;
import caltelin.qburst.com.caltelin.models.VerifyUserRequest;
import caltelin.qburst.com.caltelin.models.VerifyUserResponse;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.models.WeightCollectionDetailsResponse;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Api service
 */
public interface
ApiService {
    /**
     * Login api call
     *
     * @param loginRequestModel request object
     * @return login call
     */
    @POST("user/userLogin")
    Call<LoginResponseModel> loginUser(@Body LoginRequestModel loginRequestModel);

    /**
     * This creates an account from CreateAccountRequestModel. Its OTP check uses
     * verifyRegistrationOtp, not verifyOtp.
     */
    @POST("user/createAccount")
    Call<CreateAccountResponseModel> createAccount(@Body CreateAccountRequestModel createAccountRequestModel);

    /**
     * Registration OTPs have their own request and response types and path ("user/verifyRegOTP"),
     * separate from verifyOtp on "user/verifyOTP". The two must not be swapped.
     */
    @POST("user/verifyRegOTP")
    Call<VerifyRegOTPResponse> verifyRegistrationOtp(@Body VerifyRegOTPRequest verifyRegOTPRequest);

    /**
     * This checks a user with its own VerifyUserRequest and VerifyUserResponse types, separate
     * from the OTP calls.
     */
    @POST("user/verifyUser")
    Call<VerifyUserResponse> verifyUser(@Body VerifyUserRequest verifyUserRequest);

    /**
     * Logout Api
     *
     * @param logoutRequestModel Request object
     * @return Response model
     */
    @POST("user/logout")
    Call<BaseResponseModel> logoutUser(@Body LogoutRequestModel logoutRequestModel);

    /**
     * Verify Otp API
     *
     * @param verifyOtpRequestModel verify otp request
     * @return response otp
     */
    @POST("user/verifyOTP")
    Call<VerifyOTPResponseModel> verifyOtp(@Body VerifyOTPRequestModel verifyOtpRequestModel);

    /**
     * Forgot password
     *
     * @param forgotPasswordRequestModel Arguments
     * @return Request call give forgot password response
     */
    @POST("user/forgotPassword")
    Call<ForgotPasswordResponseModel> forgotPassword(@Body ForgotPasswordRequestModel forgotPasswordRequestModel);

    /**
     * Reset password
     *
     * @param resetPasswordRequestModel Arguments
     * @return Request call a base response model
     */
    @POST("user/resetPassword")
    Call<BaseResponseModel> resetPassword(@Body ResetPasswordRequestModel resetPasswordRequestModel);

    /**
     * Send Otp
     *
     * @param sendOtpRequestModel Request arguments
     * @return Response object
     */
    @POST("user/sendOTP")
    Call<SendOTPResponseModel> sendOtp(@Body SendOTPRequestModel sendOtpRequestModel);

    /**
     * Scheme registration api
     *
     * @param schemeRegistrationModel Arguments
     * @return Response from the scheme registration api
     */
    @POST("user/registerScheme")
    Call<BaseResponseModel> registerScheme(@Body SchemeRegistrationModel schemeRegistrationModel);

    /**
     * My scheme list
     *
     * @param myschemeOrderRequestModel Arguments
     * @return Response object
     */
    @POST("user/mySchemes")
    Call<MySchemesResponseModel> getMySchemes(@Body MyschemeOrderRequestModel myschemeOrderRequestModel);

    /**
     * Offline orders listing
     *
     * @param orderRequestModel Request model
     * @return Offline order response model
     */
    @POST("user/getOfflineOrders")
    Call<CustomOrdersOfflineResponseModel> getOfflineOrders(@Body OrderRequestModel orderRequestModel);


    /**
     * Get order listing
     *
     * @param orderRequestModel Arguments
     * @return List of orders in the response model
     */
    @POST("user/getOnlineOrders")
    Call<CustomOrdersResponseModel> getOnlineOrders(@Body OrderRequestModel orderRequestModel);

    /**
     * Offline order details
     *
     * @param requestModel Arguments
     * @return Offline order details
     */
    @POST("user/getOfflineOrderDetails")
    Call<OrderDetailsOfflineResponseModel> getOfflineOrderDetails(@Body OrderDetailsRequestModel requestModel);

    /**
     * Online order details
     *
     * @param requestModel Arguments
     * @return Online order details
     */
    @POST("user/getOnlineOrderDetails")
    Call<CustomOrdersOnlineResponseModel> getOnlineOrderDetails(@Body OrderDetailsRequestModel requestModel);

    /**
     * Invoice details
     *
     * @param orderRequestModel Arguments
     * @return Invoice listing
     */
    @POST("user/getInvoices")
    Call<InvoiceResponseModel> getInvoices(@Body OrderRequestModel orderRequestModel);

    /**
     * Advance payment details
     *
     * @param orderRequestModel Arguments
     * @return Advance payments listing
     */
    @POST("user/getAdvanceDetails")
    Call<AdvancePaymentsResponseModel> getAdvanceDetails(@Body OrderRequestModel orderRequestModel);

    /**
     * Generate QR code
     *
     * @param qrRequestModel Arguments
     * @return Response object
     */
    @POST("user/createQrCode")
    Call<QrResponseModel> createQrCode(@Body QrRequestModel qrRequestModel);

    /**
     * Invoice receipt
     *
     * @param showReceiptRequest Arguments
     * @return Invoice receipt
     */
    @POST("user/getInvoiceReceipt")
    Call<ShowReceiptResponseModel> getInvoiceReceipt(@Body ShowReceiptRequest showReceiptRequest);


    /**
     * Scheme receipt
     *
     * @param showReceiptRequest Arguments
     * @return Scheme pdf url
     */
    @POST("user/getSchemeReceipt")
    Call<ShowReceiptResponseModel> getSchemeReceipt(@Body ShowReceiptRequest showReceiptRequest);

    /**
     * Advance receipt
     *
     * @param showReceiptRequest Arguments
     * @return PDf url
     */
    @POST("user/getAdvanceReceipt")
    Call<ShowReceiptResponseModel> getAdvanceReceipt(@Body ShowReceiptRequest showReceiptRequest);


    /**
     * API for payment
     *
     * @param verifyHashRequestModel Arguments
     * @return Payment response
     */
    @POST("payment/mySchemePayment")
    Call<BaseResponseModel> submitMySchemePayment(@Body VerifyHashRequestModel verifyHashRequestModel);

    /**
     * Generate sha in signature
     *
     * @param checkoutSessionRequest Request model
     */
    @POST("payment/generateSHAINSignature?device_type=ANDROID")
    Call<BarclaysResponseModel> generateShaInSignature(@Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * Validate sha out signature
     *
     * @param shaRequestModel Request model
     */
    @POST("payment/validateSHAOUTSignature")
    Call<SHAoutResponseModel> validateShaOutSignature(@Body SHARequestModel shaRequestModel);

    /**
     * Generate hash using api
     *
     * @param verifyHashRequestModel Arguments
     */
    @POST("payment/generateHash?device_type=ANDROID")
    Call<GenerateHashResponseModel> generateHash(@Body GenerateHashRequestModel verifyHashRequestModel);

    /**
     * gatewayType picks the gateway on the server, and the response is read as
     * TelrGetAuthKeyResponseModel whatever gateway is named. Callers must pair the gateway value
     * with the method whose response type matches it. requestAuthNetCredentials and
     * startPowerBoardCheckout use this same path with other response types. A null query argument
     * is left out of the URL, and Retrofit URL-encodes the values.
     */
    @POST("payment/keys")
    Call<TelrGetAuthKeyResponseModel> requestPaymentKeys(@Query("gate_way") String gatewayType, @Query("device_type") String deviceType, @Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * This hits the same path and query names as requestPaymentKeys, differing only in how the
     * reply is parsed. Passing a gateway whose reply does not fit AuthNetCredentialsResponseModel
     * gives a model with unset fields rather than a call failure, unless the converter rejects the
     * payload.
     */
    @POST("payment/keys")
    Call<AuthNetCredentialsResponseModel> requestAuthNetCredentials(@Query("gate_way") String gatewayType, @Query("device_type") String deviceType, @Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * The reply shares AuthNetCompletePaymentResponseModel with initiateQPayPayment, so changing
     * that model affects both flows.
     */
    @POST("payment/authorize/transaction")
    Call<AuthNetCompletePaymentResponseModel> authorizeTransaction(@Body AuthNetCompletePaymentRequestModel authNetCompletePaymentRequestModel);

    /**
     * device_type is fixed in the URL, so the body must not be relied on to set it. The response
     * model is the one used by authorizeTransaction, so both gateways are parsed into the same
     * fields.
     */
    @POST("payment/initiateQPayPayment?device_type=ANDROID")
    Call<AuthNetCompletePaymentResponseModel> initiateQPayPayment(@Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * This queries the status of a payment started through startS2bPayCheckout's gateway family.
     * It only reads status and takes its own request type rather than CheckoutSessionRequest.
     */
    @POST("payment/singapore/getS2bpayQueryResponse")
    Call<SingaporePaymentStatusResponse> getSingaporePaymentStatus(@Body SingaporePaymentStatusRequest paymentStatusRequest);

    /**
     * Method to start Moneris checkout
     *
     * @param checkoutSessionRequest Request model
     */
    @POST("payment/moneris/monerisCheckoutSession?device_type=ANDROID")
    Call<CanadaPaymentModel> startMonerisCheckout(@Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * Send Moneris payment receipt details
     *
     * @param monerisRequest Request model
     */
    @POST("payment/moneris/monerisPaymentDetailsReceipt")
    Call<BaseResponseModel> submitMonerisPaymentReceipt(@Body MonerisRequest monerisRequest);

    /**
     * Start powerboard checkout
     *
     * @param checkoutSessionRequest Request model
     */
    @POST("payment/keys?gate_way=POWERBOARD&device_type=ANDROID")
    Call<PowerBoardCheckoutSessionResponse> startPowerBoardCheckout(@Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * Start doha payment
     *
     * @param checkoutSessionRequest Request model
     */

    @POST("payment/doha/checkoutSession?device_type=ANDROID")
    Call<DBPaymentCheckoutSessionResponseModel> startDohaCheckout(@Body CheckoutSessionRequest checkoutSessionRequest);


    /**
     * This starts a Benefit checkout session with the shared CheckoutSessionRequest body.
     * device_type comes from the fixed query in the URL, not from the caller, and the reply has
     * its own response type.
     */
    @POST("payment/benefit/checkoutSession?device_type=ANDROID")
    Call<BenefitCheckoutSessionResponse> startBenefitCheckout(@Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * Start smart pay payment
     */
    @POST("payment/smartpay/smartPayCheckoutSession?device_type=ANDROID")
    Call<CheckoutSessionResponse> startSmartPayCheckout(@Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * Razor pay checkout
     *
     * @param checkoutSessionRequest Checkout session
     * @return Response object
     */
    @POST("payment/razorpay/saveRazorPaymentDetails?device_type=ANDROID")
    Call<SingaporeNetCheckoutSessionResponse> startRazorpayCheckout(@Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * S2b pay checkout
     *
     * @param checkoutSessionRequest Checkout session
     * @return Response object
     */
    @POST("payment/s2bpay/saveS2bpayPaymentDetails?device_type=ANDROID")
    Call<SingaporeNetCheckoutSessionResponse> startS2bPayCheckout(@Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * Update profile details using api
     *
     * @param updateProfileRequestModel Arguments
     * @return Response
     */
    @POST("user/updateProfileDetails")
    Call<ViewAccountResponseModel> updateProfileDetails(@Body UpdateProfileRequestModel updateProfileRequestModel);

    /**
     * Profile details using api
     *
     * @param createCustomerRequestModel Arguments
     * @return Response
     */
    @POST("user/geProfileDetails")
    Call<ViewAccountResponseModel> getProfileDetails(@Body CreateCustomerRequestModel createCustomerRequestModel);

    /**
     * Change password api
     *
     * @param changePasswordRequestModel Argument
     * @return Response object
     */
    @POST("user/changePassword")
    Call<BaseResponseModel> changePassword(@Body ChangePasswordRequestModel changePasswordRequestModel);


    /**
     * Member Advance Purchase List
     *
     * @param country Request param
     * @return response object
     */
    @GET("user/getCountries")
    Call<AdvancePurchaseCountryList> getCountries(@Query("type") String country);

    /**
     * All countries list
     *
     * @return response object
     */
    @GET("user/getAllCountries")
    Call<CountryListResponseModel> getAllCountries();

    /**
     * Member Advance Purchase State List
     *
     * @param country Request param
     * @return response object
     */
    @GET("user/getStates")
    Call<AdvancePurchaseStateList> getAdvancePurchaseStates(@Query("country") String country);

    /**
     * Member Advance Purchase Stores List
     *
     * @param state   Request param state
     * @param country Request param country
     * @return response object
     */
    @GET("user/getStores")
    Call<AdvancePurchaseStoresList> getStores(@Query("state") String state, @Query("country") String country);

    /**
     * Advance Payment Scheme API
     *
     * @return Scheme detail
     */
    @GET("user/getAdvancePlans")
    Call<GetAdvancePlans> getAdvancePlans(@Query("country") String country, @Query("store_id") String store_id);

    /**
     * Advance Payment Scheme API Plan Terms
     *
     * @return Scheme detail
     */
    @GET("user/getPlanTerms")
    Call<GetAdvancePlansTerms> getPlanTerms(@Query("country") String country, @Query("plan_code") String plan_code);

    /**
     * Scheme Plan Terms
     *
     * @return Scheme detail
     */
    @GET("user/getSchemePlanTerms")
    Call<GetAdvancePlansTerms> getSchemePlanTerms(@Query("country") String country, @Query("plan_code") String plan_code);

    /**
     * Create advance customer
     *
     * @param createCustomerRequestModel Arguments
     * @return Customer detail
     */
    @POST("user/createCustomer")
    Call<AdvanceCustomerResponseModel> createCustomer(@Body CreateCustomerRequestModel createCustomerRequestModel);

    /**
     * Update advance customer using api
     *
     * @param createCustomerRequestModel Input model
     * @return Response object
     */
    @POST("user/updateCustomer")
    Call<AdvanceCustomerResponseModel> updateCustomer(@Body CreateCustomerRequestModel createCustomerRequestModel);

    /**
     * Check advance customer
     *
     * @param customerCheckRequestModel Request object
     * @return Response object
     */
    @POST("user/checkCustomer")
    Call<AdvanceCheckCustomer> checkCustomer(@Body AdvanceCustomerCheckRequestModel customerCheckRequestModel);


    /**
     * Get customer details
     *
     * @param customerRequestModel Request object
     * @return Response object
     */
    @POST("user/getCustomerDetails")
    Call<CustomerDetails> getCustomerDetails(@Body AdvanceGetCustomerRequestModel customerRequestModel);


    /**
     * Advance Purchase Payment
     *
     * @param paymentRequestModel Arguments
     * @return Payment
     */
    @POST("payment/advancePayment")
    Call<BaseResponseModel> submitAdvancePayment(@Body AdvancePaymentRequestModel paymentRequestModel);


    /**
     * Profile Detail
     *
     * @param profileDetailRequestModel Arguments
     * @return Profile detail
     */
    @POST("user/getProfile")
    Call<ProfileDetailResponseModel> getProfile(@Body ProfileDetailRequestModel profileDetailRequestModel);

    /**
     * ADVANCE PAYMENT ESTIMATE API
     *
     * @param paymentRequestModel Arguments
     * @return Estimates
     */
    @POST("user/myEstimateList")
    Call<GetEstimates> getEstimates(@Body EstimateRequestModel paymentRequestModel);

    /**
     * Issue type listing
     *
     * @return issue type
     */
    @GET("user/getIssueList")
    Call<GetIssueType> getIssueTypes(@Query("country") String country);

    // PLACE DETAILS API
    @GET
    Call<GooglePlaceDetailsResponseModel> getGooglePlaceDetails(@Url String url, @Query("place_id") String placeId, @Query("key") String placesKey);

    /**
     * profile update
     *
     * @param profileEditRequestModel Model
     * @return response
     */
    @POST("user/editProfile")
    Call<BaseResponseModel> editProfile(@Body ProfileEditRequestModel profileEditRequestModel);

    /**
     * Relation list
     *
     * @return return array of relations
     */
    @GET("cms/getRelations")
    Call<RelationStatusResponseModel> getRelations();

    /**
     * Geocode a latitude/longitude pair
     */
    @GET("geocode/json?")
    Call<PlacesGeocodeResponseModel> getAddressFromLatLng(@Query("latlng") String latlng, @Query("key") String placesKey);

    /**
     * Geocode a place id
     */
    @GET("geocode/json?")
    Call<PlacesGeocodeResponseModel> getGeocodeByPlaceId(@Query("place_id") String latlng, @Query("key") String placesKey);

    /**
     * Get appointment types
     */
    @GET("user/getAppointmentTypes")
    Call<AppoinmentTypeResponse> getAppointmentTypes();

    /**
     * Time slots by date
     *
     * @return Return time slots
     */
    @GET("user/getTimeSlot")
    Call<TimeSlotsResponse> getTimeSlots(@Query("Date") String date, @Query("OrgId") String organisationId);


    /**
     * Appointment locations
     */
    @GET("user/getAppointmentLocation")
    Call<AppoinmentLocationResponse> getAppointmentLocations();


    /**
     * Get the list of Partner network
     */
    @POST("user/getMalabarPartnerDetails")
    Call<PartnerNetworkDetailResponse> getPartnerNetworkDetails(@Body UpdateProfileRequestModel updateProfileRequestModel);

    /**
     * Check whether the agent exists
     */
    @POST("user/checkAgentExistence")
    Call<AgentResponseModel> checkAgentExistence(@Body UpdateProfileRequestModel agentRequest);

    /**
     * Get the agent profile details
     */
    @POST("user/getAgentProfileDetails")
    Call<AgentProfileDetailResponse> getAgentProfileDetails(@Body UpdateProfileRequestModel updateProfileRequestModel);

    /**
     * Create meeting appointment
     */
    @POST("user/saveMeetingAppointment")
    Call<CreateAppointmentResponseModel> saveMeetingAppointment(@Body CreateAppointmentRequestModel appointmentRequestModel);


    /**
     * Get meeting type
     */
    @GET("user/getMeetingTypes")
    Call<MeetingTypeResponse> getMeetingTypes();


    /**
     * Create weight collection appointment
     */
    @POST("user/saveWeightCollectionAppointment")
    Call<CreateAppointmentResponseModel> saveWeightCollectionAppointment(@Body CreateAppointmentRequestModel appointmentRequestModel);

    /**
     * Create product delivery appointment
     */
    @POST("user/saveProductDeliveryAppointment")
    Call<CreateAppointmentResponseModel> saveProductDeliveryAppointment(@Body CreateAppointmentRequestModel appointmentRequestModel);


    /**
     * user Appointment list
     */
    @POST("user/getAppointmentList")
    Call<AppoinmentListResponse> getAppointmentList(@Body UpdateProfileRequestModel updateProfileRequestModel);

    /**
     * user Appointment details
     */
    @POST("user/getProductDeliveryDetails")
    Call<ProductDeliveryDetailsResponse> getProductDeliveryDetails(@Body ProductDeliveryRequestModel appointmentId);

    /**
     * user Appointment details
     */
    @POST("user/getWeightCollectionDetails")
    Call<WeightCollectionDetailsResponse> getWeightCollectionDetails(@Body ProductDeliveryRequestModel appointmentId);


    /**
     * user Appointment details
     */
    @POST("user/getMeetingAppointmentDetails")
    Call<AppointmentDetailsMeetingResponse> getMeetingAppointmentDetails(@Body ProductDeliveryRequestModel appointmentId);

    /**
     * Report a failed payment
     */
    @POST("payment/updateFailurePayment")
    Call<BaseResponseModel> reportPaymentFailure(@Body PaymentCheckoutFailureModel checkoutFailureModel);

    /**
     * Get investment profile
     */
    @POST("user/getInvProfile")
    Call<InvestmentProfile> getInvestmentProfile(@Body InvestmentRequestModel investmentRequestModel);

    /**
     * Get investor profile
     */
    @POST("user/investorProfile")
    Call<InvestorProfile> getInvestorProfile(@Body InvestmentRequestModel investmentRequestModel);

    /**
     * Get configuration List
     *
     * @param userId user id
     */
    @GET("notification/getMetalRateConfiguration")
    Call<GetMetalRateConfigurationResponse> getMetalRateConfiguration(@Query("user_Id") String userId);

    /**
     * Delete goes as a POST with the same request model as addMetalRateConfiguration and the same
     * ViewAccountResponseModel reply. Add and delete differ only by path, so sending the wrong
     * method changes the stored configuration the opposite way.
     */
    @POST("notification/deleteMetalRateConfiguration")
    Call<ViewAccountResponseModel> deleteMetalRateConfiguration(@Body MetalRateConfiguraionRequestModel metalRateConfiguraionRequestmodel);


    /**
     * investment summary for current user
     *
     * @param investmentRequestModel Arguments
     * @return Response Object
     */
    @POST("user/invGlobalSummary")
    Call<InvestmentPortfolioModel> getInvestmentPortfolio(@Body InvestmentRequestModel investmentRequestModel);


    /**
     * investment summary details for current user
     *
     * @param investmentRequestModel Arguments
     * @return Response Object
     */
    @POST("user/invGlobalSummaryDetails")
    Call<InvestmentsModel> getInvestmentGlobalSummaryDetails(@Body InvestmentRequestModel investmentRequestModel);

    /**
     * Check Existence of User
     *
     * @param investmentRequestModel Arguments
     * @return Response Object
     */
    @POST("user/investorExistence")
    Call<InvestmentGenerateTax> checkInvestorExistence(@Body InvestmentRequestModel investmentRequestModel);


    /**
     * investment summary check for current user
     *
     * @param investmentRequestModel Arguments
     * @return Response Object
     */
    @POST("user/invGlobalSummaryChecking")
    Call<InvestmentGenerateTax> checkInvestmentGlobalSummary(@Body InvestmentRequestModel investmentRequestModel);

    /**
     * investment returns for current user
     *
     * @param investmentRequestModel Arguments
     * @return Response Object
     */
    @POST("user/invReturnDetails")
    Call<InvestmentReturn> getInvestmentReturns(@Body InvestmentRequestModel investmentRequestModel);

    /**
     * Get investment contact info
     *
     * @return Response
     */

    @GET("user/invContactInfo")
    Call<InvestmentContactInfo> getInvestmentContactInfo();

    /**
     * The query names are case-sensitive ("InuserCode", "company") and must match the server.
     * getFinancialYears sends the same "InuserCode" key. A null argument drops that key from the
     * URL. The reply uses InvestmentGenerateTax, which several investment checks share.
     */
    @GET("user/isTaxDocument")
    Call<InvestmentGenerateTax> checkTaxDocument(@Query("InuserCode") String equityCode, @Query("company") String company);

    /**
     * generate Statement
     */
    @POST("user/generateStatement")
    Call<InvestmentGenerateTax> generateStatement(@Body InvestmentRequestModel investmentRequestModel);

    /**
     * financial year List
     */
    @GET("user/finYearList")
    Call<InvestmentFinancialYear> getFinancialYears(@Query("InuserCode") String equityCode);

    /**
     * getTransactionType
     *
     * @return response
     */
    @GET("user/getTransactionType")
    Call<TransactionTypeResponse> getTransactionTypes();

    /**
     * @param productEnquiryRequest Enquiry request
     * @return Response
     */
    @POST("user/productEnquiry")
    Call<BaseResponseModel> submitProductEnquiry(@Body ProductEnquiryRequest productEnquiryRequest);

    /**
     * Scheme plans
     *
     * @return SchemePlan list
     */
    @GET("user/getSchemePlanList")
    Call<SchemePlanListResponseModel> getSchemePlans(@Query("country") String catalogueId, @Query("store_id") String storeId);

    /**
     * @return Price summary of product
     */
    @POST("user/barCodeDetails")
    Call<PriceSummaryResponse> getBarCodeDetails(@Body PriceSummaryRequest priceSummaryRequest);

    /**
     * get gift coupons list
     *
     * @return gift coupons list
     */
    @POST("user/getUserGiftCoupons")
    Call<GiftVouchersResponseModel> getUserGiftCoupons(@Body NotificationRequestModel notificationRequestModel);

    /**
     * Add metal rate configuration
     */
    @POST("notification/addMetalRateConfiguration")
    Call<ViewAccountResponseModel> addMetalRateConfiguration(@Body MetalRateConfiguraionRequestModel metalRateConfiguraionRequestmodel);

    /**
     * Get my Gift Cards
     *
     * @return List of GiftCards in the response model
     */
    @POST("user/myGiftCardList")
    Call<GiftCardResponseModel> getGiftCards(@Body EstimateRequestModel estimateRequestModel);

    /**
     * Create delivery slip
     */
    @POST("user/createDeliverySlip")
    Call<CreateDeliverySlipResponse> createDeliverySlip(@Body CreateDeliverySlipRequestModel createDeliverySlipModel);

    /**
     * Delivery slip drop down lists
     */
    @GET("user/getDeliverySlipDropDownList")
    Call<DeliverySlipDropDownListResponse> getDeliverySlipDropDownList();


    /**
     * Delivery slip list
     *
     * @return Delivery slip list response
     */
    @POST("user/getDeliverySlipList")
    Call<DeliverySlipResponse> getDeliverySlipList(@Body DeliverySlipRequestModel deliverySlipRequestModel);

    /**
     * Delivery slip details
     */
    @POST("user/getDeliverySlipDetails")
    Call<CreateDeliverySlipResponse> getDeliverySlipDetails(@Body DeliverySlipDetailsRequestModel slipDetailsRequestModel);

    /**
     * This starts a Kuwait checkout with the shared CheckoutSessionRequest body. device_type is
     * fixed in the URL.
     */
    @POST("payment/kuwait/checkoutSession?device_type=ANDROID")
    Call<KuwaitKNetCheckoutSessionResponse> startKuwaitKNetCheckout(@Body CheckoutSessionRequest checkoutSessionRequest);

    /**
     * Unlike most checkout starters, this takes DBPaymentRequestModel and not
     * CheckoutSessionRequest, the same body type as startCyberSourceCheckout. Fields added for
     * other gateways in CheckoutSessionRequest do not reach this call.
     */
    @POST("payment/oman/checkoutSession?device_type=ANDROID")
    Call<OmanNetCheckoutSessionResponse> startOmanNetCheckout(@Body DBPaymentRequestModel cyberSourceRequestModel);

    /**
     * The body is PaymentHistoryRequestModel, whatever the parameter is called. The call is under
     * the user path, not payment, and needs no device_type.
     */
    @POST("user/paymentHistory")
    Call<PaymentHistoryResponseModel> getPaymentHistory(@Body PaymentHistoryRequestModel cyberSourceRequestModel);

    /**
     * The body is DBPaymentRequestModel, shared with startOmanNetCheckout, so a change to that
     * model changes both requests. device_type is fixed in the URL.
     */
    @POST("payment/cyber/checkoutSession?device_type=ANDROID")
    Call<CyberSourceCheckoutSessionResponse> startCyberSourceCheckout(@Body DBPaymentRequestModel cyberSourceRequestModel);

    /**
     * The body is the shared CheckoutSessionRequest, but the reply is parsed as
     * DBPaymentCheckoutSessionResponseModel, the same type startDohaCheckout uses. Changes to that
     * model affect both gateways.
     */
    @POST("payment/mpgs/mpgsCheckoutSession?device_type=ANDROID")
    Call<DBPaymentCheckoutSessionResponseModel> startMpgsCheckout(@Body CheckoutSessionRequest dhobRequestModel);

    /**
     * "Cache-Control: no-cache" on the request makes any HTTP cache, including an OkHttp cache if
     * one is installed, revalidate with the server instead of returning a stored menu. This keeps
     * the menu current when the location changes. Null location arguments are dropped from the
     * query string, so the server then sees fewer filters.
     */
    @GET("cms/getMenuByLocation")
    @Headers("Cache-Control: no-cache")
    Call<CMSResponseModel> getMenuByLocation(@Query("country") String country, @Query("state") String state, @Query("city") String city);

    /**
     * Get brand details
     *
     * @param brandId brand id
     */
    @GET("cms/getBrandById")
    Call<BrandDetailsResponseModel> getBrandById(@Query("id") int brandId);

    /**
     * Get brand icons to be displayed in the expanded banner
     */
    @GET("cms/getBrandIcons")
    Call<BrandImagesResponseModel> getBrandIcons(@Query("country") String country, @Query("state") String state, @Query("city") String city);

    /**
     * Get BackgroundImage to be displayed
     *
     */
    @GET("cms/getBackgroundByType?type=brand")
    Call<BackgroundImagesResponseModel> getBrandBackgrounds();

    /**
     * Get BackgroundImage to be displayed
     *
     */
    @GET("cms/getBackgroundByType?type=scheme")
    Call<BackgroundImagesResponseModel> getSchemeBackgrounds();

    /**
     * Get schemes to display
     *
     */
    @GET("cms/schemes")
    Call<SchemesResponseModel> getSchemes(@Query("country") String country, @Query("state") String state, @Query("city") String city);

    /**
     * @return Gold rate details
     */
    @POST("store/goldrate")
    Call<GoldRateResponseModel> getGoldRate(@Body StoreLocatorRequestModel storeLocatorRequestModel);

    /**
     * @return Scheme details
     */
    @GET("/getSchemeById")
    Call<SchemeDetailResponseModel> getSchemeById(@Query("id") String schemeId);

    /**
     * @return contact us response list
     */
    @GET("/contactUs")
    Call<ContactUsResponseModel> getContactUs();

    /**
     * @return available locations
     */
    @GET("/getAllLocations")
    Call<AvailableLocationsResponseModel> getAllLocations();

    /**
     * @return assurance details
     */
    @GET("cms/getAssuranceById")
    Call<AssuranceDetailsResponseModel> getAssuranceById(@QueryMap Map<String, String> data);

    /**
     * @return promotion details
     */
    @GET("cms/promotionsByLocation")
    Call<OffersResponseModel> getOffers(@Query("country") String country, @Query("state") String state, @Query("city") String city,
                                                      @Query("latitude") String latitude, @Query("longitude") String longitude);


    /**
     * Get details of an offer
     *
     * @param id ID of the offer
     * @return Details of the promotion
     */
    @GET("cms/promotionsById")
    Call<OfferDetailResponseModel> getPromotionById(@Query("id") int id);

    /**
     * @param storeLocatorRequestModel Store location request
     * @return Store location details
     */
    @POST("store/storeLocator")
    Call<StoreLocatorResponseModel> getStoreLocator(@Body StoreLocatorRequestModel storeLocatorRequestModel);

    /**
     * This registers a notification topic with TopicRegistrationModel, a different body type from
     * the device-token and listing calls below.
     */
    @POST("notification/registerTopic")
    Call<BaseResponseModel> registerTopic(@Body TopicRegistrationModel notificationRequestModel);

    /**
     * NotificationRequestModel is shared by this listing, registerDeviceToken,
     * getUnreadNotificationCount, getNotificationsByCategory and getUserGiftCoupons. Adding or
     * renaming a field in it changes all those requests.
     */
    @POST("user/getNotificationListing")
    Call<NotificationCategoriesModel> getNotificationListing(@Body NotificationRequestModel notificationRequestModel);

    /**
     * This uses the same NotificationRequestModel as the listing calls, under the notification
     * path rather than user. Only the fields this endpoint reads matter here, but every populated
     * field is sent.
     */
    @POST("notification/registerDeviceToken")
    Call<BaseResponseModel> registerDeviceToken(@Body NotificationRequestModel notificationRequestModel);

    /**
     * The count comes back in UnreadCountResponseModel and not the listing model, so it can be
     * fetched without loading the notifications themselves.
     */
    @POST("user/getUserNotificationUnreadCount")
    Call<UnreadCountResponseModel> getUnreadNotificationCount(@Body NotificationRequestModel notificationRequestModel);

    /**
     * @param notificationChangeModel Notification toggle
     * @return Notification response
     */
    @POST("user/setNotificationToggle")
    Call<BaseResponseModel> setNotificationToggle(@Body NotificationChangeModel notificationChangeModel);

    /**
     * @param notificationRequestModel Notification request
     * @return NotificationResponseModel
     */
    @POST("user/getNotificationByCategory")
    Call<NotificationResponseModel> getNotificationsByCategory(@Body NotificationRequestModel notificationRequestModel);

    /**
     * @return GetNationalityList list of nationalities
     */
    @GET("user/getNationalities")
    Call<GetNationalityList> getNationalities();

    /**
     * @param countryCode country
     * @return GetStates
     */
    @GET("user/getNationStates")
    Call<GetStates> getNationStates(@Query("country") String countryCode);

    /**
     * @param countryCode country
     * @return GetStateList
     */
    @GET("user/getNationStates")
    Call<GetStateList> getNationStateList(@Query("country") String countryCode);

    /**
     * @param countryCode country
     * @return GetStateList
     */
    @GET("user/getStates")
    Call<GetStateList> getStateList(@Query("country") String countryCode);

    /**
     * @return GetNationalityList list of nationalities
     */
    @GET("user/getNationalities")
    Call<GetNationalityList> getNationalityList(@Query("country") String countryCode);

    /**
     * @return GetGovtIdCardTypes list of id card types
     */
    @GET("user/getGovIDCardTypes")
    Call<GetGovtIdCardTypes> getGovIdCardTypes(@Query("country") String countryCode);

    /**
     * @return GetOriginCountryList
     */
    @GET("user/getOriginCountries")
    Call<GetOriginCountryList> getOriginCountries();

    /**
     * @return Product categories
     */
    @GET("user/getProductCategory")
    Call<ProductCategoryResponse> getProductCategories();

    /**
     * Get product catalogue
     *
     * @param catalogueId catalogue id
     * @return Product catalogue including product details
     */

    @GET("cms/getProductCatalogueById")
    Call<ProductCatalogueResponseModel> getProductCatalogueById(@Query("id") int catalogueId);


    /**
     * Get home screen content
     *
     */
    @POST("cms/landPageByLatLon")
    Call<HomescreenResponseModel> getHomeScreen(@Body HomeScreenRequestModel homeScreenRequestModel);

    /**
     * Unlink account request
     *
     */
    @POST("user/unlinkAccount")
    Call<BaseResponseModel> unlinkAccount(@Body UnlinkAccountRequestModel unlinkAccountRequestModel);

    /**
     * Unlink my account request
     *
     */
    @POST("user/unlinkMyAccount")
    Call<BaseResponseModel> unlinkMyAccount(@Body UnlinkAccountRequestModel unlinkAccountRequestModel);

    /**
     * Get the list of linked accounts
     *
     */
    @POST("user/getLinkedAccounts")
    Call<LinkedAccountsResponseModel> getLinkedAccounts(@Body ProfileDetailRequestModel profileDetailRequestModel);

    /**
     * Get the list of linked users
     *
     */
    @POST("user/getLinkedUsers")
    Call<LinkedAccountsResponseModel> getLinkedUsers(@Body ProfileDetailRequestModel profileDetailRequestModel);

    /**
     * Add a linked account
     *
     */
    @POST("user/addLinkedAccount")
    Call<LinkAnAccountResponseModel> addLinkedAccount(@Body LinkedAccountsModel linkedAccountsModel);

    @Multipart
    @POST("user/saveBankDetails")
    Call<AdvanceCustomerResponseModel> saveBankDetails(
            @Part("address") RequestBody address,
            @Part("bank_name") RequestBody bankName,
            @Part("branch") RequestBody branch,
            @Part("account_holder_name") RequestBody accountHolderName,
            @Part("account_number") RequestBody accountNumber,
            @Part("ifsc_code") RequestBody ifscCode,
            @Part("customerId") RequestBody customerId,
            @Part MultipartBody.Part bankDocument);

    @Multipart
    @POST("user/uploadIDCard")
    Call<AdvanceCustomerResponseModel> uploadIdCard(
            @Part MultipartBody.Part idCardImage,
            @Part("customer_id") RequestBody customerId,
            @Part("country") RequestBody countryCode,
            @Part("id_type") RequestBody idType);


    /**
     * The query key is "CustomerId" with a capital C, unlike the "customerId" and "customer_id"
     * part names of the uploads. A null id drops the key from the URL.
     */
    @GET("user/getBankDetails")
    Call<BankDetailsModel> getBankDetails(@Query("CustomerId") String customerId);


    /**
     * This posts to the same path as reportIssue, but as multipart form data with capitalised part
     * names. The server therefore gets two encodings of one report, and field names here must
     * match what it expects for form uploads, not the JSON field names of ReportIssueModel. The
     * attachment is an unnamed MultipartBody.Part and must carry its own form name.
     */
    @Multipart
    @POST("user/reportAnIssue")
    Call<BaseResponseModel> reportIssueWithAttachment(
            @Part("FirstName") RequestBody firstName,
            @Part("LastName") RequestBody lastName,
            @Part("CountryCode") RequestBody countryCode,
            @Part("Mobile") RequestBody mobile,
            @Part("Email") RequestBody email,
            @Part("Location") RequestBody location,
            @Part("Type") RequestBody type,
            @Part("Description") RequestBody description,
            @Part MultipartBody.Part attachment);


    @POST("user/reportAnIssue")
    Call<BaseResponseModel> reportIssue(@Body ReportIssueModel reportIssueModel);

    /**
     * Get outage status of the service
     *
     */
    @POST("user/serviceStatus")
    Call<BaseResponseModel> checkServiceStatus(@Body ServiceStatusRequestModel serviceStatusRequestModel);

    /**
     * Generate scheme transaction id
     *
     */
    @GET("payment/generateTxnId?device_type=ANDROID")
    Call<TransactionIdResponseModel> generateTransactionId();

    /**
     * Get app update status
     *
     */
    @GET("user/getAppUpdateStatus")
    Call<AppUpdateStatusResponseModel> getAppUpdateStatus(@Query("os_type") String osType,
                                                          @Query("current_version") String current_version);


    /**
     * Collect payment
     *
     */
    @POST("/collectPayment")
    Call<BaseResponseModel> collectPayment(@Body PaymentCollectionRequest paymentRequestModel);

    /**
     * Edit own account
     *
     */
    @POST("/editSelfAccount")
    Call<BaseResponseModel> editSelfAccount(@Body EditSelfAccountRequestModel editSelfAccountRequestModel);

    /**
     * Request Delete account
     *
     */
    @POST("user/deleteUserAccount")
    Call<BaseResponseModel> deleteUserAccount(@Body DeleteAccountRequestModel deleteAccountRequestModel);

}
