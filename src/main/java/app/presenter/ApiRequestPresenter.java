/*
 * Sends the app's screen requests to the server and routes each reply back to a screen callback.
 * Each public method builds one Retrofit call from the inherited apiService, logs the request URL
 * through AnalyticsHelper, then enqueues the call so the result arrives later in a callback. A 2xx
 * reply passes the parsed body to one method of one stored view. A non-2xx status or a transport
 * failure shows a fixed error string through that same view. Each constructor stores exactly one
 * view and leaves the other ten view fields null, so an instance may only run the methods that
 * report to the view it was built with.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.AgentProfileView;
import app.ui.callbacks.AppointmentDetailView;
import app.ui.callbacks.AppointmentListView;
import app.ui.callbacks.AppointmentSaveView;
import app.ui.callbacks.AppointmentView;
import app.ui.callbacks.DeliverySlipCreatedView;
import app.ui.callbacks.DeliverySlipView;
import app.ui.callbacks.DeliverySlipView2;
import app.ui.callbacks.ProductCategoryView;
import app.ui.callbacks.ProductDeliveryView;
import app.ui.callbacks.WeightCollectionView;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AgentProfileDetailResponse;
import caltelin.qburst.com.caltelin.models.AppoinmentListResponse;
import caltelin.qburst.com.caltelin.models.AppoinmentLocationResponse;
import caltelin.qburst.com.caltelin.models.AppoinmentTypeResponse;
import caltelin.qburst.com.caltelin.models.AppointmentDetailsMeetingResponse;
import caltelin.qburst.com.caltelin.models.CreateAppointmentRequestModel;
import caltelin.qburst.com.caltelin.models.CreateAppointmentResponseModel;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipRequestModel;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipResponse;
import caltelin.qburst.com.caltelin.models.DeliverySlipDetailsRequestModel;
import caltelin.qburst.com.caltelin.models.DeliverySlipDropDownListResponse;
import caltelin.qburst.com.caltelin.models.DeliverySlipRequestModel;
import caltelin.qburst.com.caltelin.models.DeliverySlipResponse;
import caltelin.qburst.com.caltelin.models.MeetingTypeResponse;
import caltelin.qburst.com.caltelin.models.PartnerNetworkDetailResponse;
import caltelin.qburst.com.caltelin.models.ProductCategoryResponse;
import caltelin.qburst.com.caltelin.models.ProductDeliveryDetailsResponse;
import caltelin.qburst.com.caltelin.models.ProductDeliveryRequestModel;
import caltelin.qburst.com.caltelin.models.TimeSlotsResponse;
import caltelin.qburst.com.caltelin.models.TransactionTypeResponse;
import caltelin.qburst.com.caltelin.models.UpdateProfileRequestModel;
import caltelin.qburst.com.caltelin.models.WeightCollectionDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The constructor is chosen at compile time by the static type of the view argument. If one object
 * implements several of these view interfaces, it must be cast to one of them, or the constructor
 * call is ambiguous and will not compile.
 */
public class ApiRequestPresenter extends BasePresenter {

    /**
     * Set only by the ProductCategoryView constructor and read by fetchTransactionTypes and
     * fetchProductCategories.
     */
    private ProductCategoryView commonView;
    /**
     * Set only by the WeightCollectionView constructor and read only by
     * fetchWeightCollectionDetails.
     */
    private WeightCollectionView weightCollectionView;
    /**
     * Set only by the AppointmentView constructor and read by both appointment-saving methods that
     * report creation, and by the location, appointment type, meeting type and time slot lookups.
     */
    private AppointmentView appointmentView;
    /**
     * Set only by the AppointmentSaveView constructor and read only by createAppointmentAlternate.
     */
    private AppointmentSaveView appointmentSaveView;
    /**
     * Set only by the DeliverySlipView2 constructor and read by createDeliverySlip and
     * fetchDeliverySlipDropDownList.
     */
    private DeliverySlipView2 deliverySlipListView;
    /**
     * Set only by the AgentProfileView constructor and read by updateProfile and
     * fetchPartnerNetworkDetails.
     */
    private AgentProfileView profileView;
    /**
     * Set only by the AppointmentListView constructor and read only by fetchAppointmentList.
     */
    private AppointmentListView appointmentListView;
    /**
     * Set only by the DeliverySlipView constructor and read only by getDeliverySlips.
     */
    private DeliverySlipView deliverySlipView;
    /**
     * Set only by the DeliverySlipCreatedView constructor and read only by
     * fetchDeliverySlipDetails.
     */
    private DeliverySlipCreatedView deliverySlipDetailView;
    /**
     * Set only by the AppointmentDetailView constructor and read only by
     * fetchAppointmentDetailsMeeting.
     */
    private AppointmentDetailView appointmentDetailsView;
    /**
     * Set only by the ProductDeliveryView constructor and read only by
     * fetchProductDeliveryDetails.
     */
    private ProductDeliveryView productDeliveryView;

    public ApiRequestPresenter(ProductCategoryView commonView, Context context1) {
        super(context1);
        // The view is handed to init before it is stored, so this presenter's own field is still
        // null while init runs. Every constructor below keeps this same order.
        init(context1, commonView);
        this.commonView = commonView;
    }

    public ApiRequestPresenter(ProductDeliveryView productDeliveryView, Context context1) {
        super(context1);
        init(context1, productDeliveryView);
        this.productDeliveryView = productDeliveryView;
    }

    public ApiRequestPresenter(WeightCollectionView weightCollectionView, Context context1) {
        super(context1);
        init(context1, weightCollectionView);
        this.weightCollectionView = weightCollectionView;
    }

    public ApiRequestPresenter(AppointmentView appointmentView, Context context1) {
        super(context1);
        init(context1, appointmentView);
        this.appointmentView = appointmentView;
    }

    public ApiRequestPresenter(AppointmentSaveView appointmentSaveView, Context context1) {
        super(context1);
        init(context1, appointmentSaveView);
        this.appointmentSaveView = appointmentSaveView;
    }

    public ApiRequestPresenter(DeliverySlipView2 deliverySlipListView, Context context1) {
        super(context1);
        init(context1, deliverySlipListView);
        this.deliverySlipListView = deliverySlipListView;
    }

    public ApiRequestPresenter(AgentProfileView profileView, Context context1) {
        super(context1);
        init(context1, profileView);
        this.profileView = profileView;
    }

    public ApiRequestPresenter(AppointmentListView appointmentListView, Context context1) {
        super(context1);
        init(context1, appointmentListView);
        this.appointmentListView = appointmentListView;
    }

    public ApiRequestPresenter(DeliverySlipView deliverySlipView, Context context1 ) {
        super(context1);
        init(context1, deliverySlipView);
        this.deliverySlipView = deliverySlipView;
    }

    public ApiRequestPresenter(DeliverySlipCreatedView deliverySlipDetailView, Context context1) {
        super(context1);
        init(context1, deliverySlipDetailView);
        this.deliverySlipDetailView = deliverySlipDetailView;
    }

    public ApiRequestPresenter(AppointmentDetailView appointmentDetailsView, Context context) {
        super(context);
        init(context, appointmentDetailsView);
        this.appointmentDetailsView = appointmentDetailsView;
    }

    /**
     * Requests transaction types with no arguments. A 2xx body goes to showTransactionTypes. A
     * non-2xx status and a transport failure both produce the same showMessage text, so the view
     * cannot tell the two cases apart.
     */
    public void fetchTransactionTypes() {
        Call<TransactionTypeResponse> transactionTypes = apiService.getTransactionTypes();
        // The URL is read from the call before it is sent, so the request is logged even if it
        // later fails.
        AnalyticsHelper.trackApiCall(transactionTypes.request().url());
        // enqueue returns at once and the callback runs after this method has returned, so the
        // view is not yet updated when the caller regains control.
        transactionTypes.enqueue(new Callback<TransactionTypeResponse>() {
            @Override
            public void onResponse(Call<TransactionTypeResponse> call, Response<TransactionTypeResponse> response) {
                // isSuccessful is true only for HTTP 2xx codes. The body is forwarded without a
                // null check, so a 2xx reply with no content, such as a 204, reaches the view as
                // null.
                if (response.isSuccessful()) {
                    commonView.showTransactionTypes(response.body());
                } else {
                    commonView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<TransactionTypeResponse> call, Throwable t) {
                commonView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Sends the given request model to the weight collection details endpoint and reports the
     * reply to weightCollectionView. It needs an instance built with the WeightCollectionView
     * constructor.
     */
    public void fetchWeightCollectionDetails(ProductDeliveryRequestModel deliveryRequestModel) {
        Call<WeightCollectionDetailsResponse> weightCollectionResponse = apiService.getWeightCollectionDetails(deliveryRequestModel);
        AnalyticsHelper.trackApiCall(weightCollectionResponse.request().url());
        weightCollectionResponse.enqueue(new Callback<WeightCollectionDetailsResponse>() {
            @Override
            public void onResponse(Call<WeightCollectionDetailsResponse> call, Response<WeightCollectionDetailsResponse> response) {
                if (response.isSuccessful()) {
                    weightCollectionView.showWeightDetails(response.body());
                } else {
                    weightCollectionView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<WeightCollectionDetailsResponse> call, Throwable t) {
                weightCollectionView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Saves through saveMeetingAppointment. Success and error both reach appointmentView through
     * the same two methods that createAppointmentSecondary uses, so onAppointmentCreated gets
     * replies from both endpoints.
     */
    public void createAppointment(CreateAppointmentRequestModel createAppointmentRequestModel) {
        Call<CreateAppointmentResponseModel> deliverySlipsResponse = apiService.saveMeetingAppointment(createAppointmentRequestModel);
        AnalyticsHelper.trackApiCall(deliverySlipsResponse.request().url());
        deliverySlipsResponse.enqueue(new Callback<CreateAppointmentResponseModel>() {
            @Override
            public void onResponse(Call<CreateAppointmentResponseModel> call, Response<CreateAppointmentResponseModel> response) {
                if (response.isSuccessful()) {
                    appointmentView.onAppointmentCreated(response.body());
                } else {
                    appointmentView.showAppointmentError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<CreateAppointmentResponseModel> call, Throwable t) {
                appointmentView.showAppointmentError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Follows the same flow as createAppointment but calls saveProductDeliveryAppointment and
     * reports to appointmentSaveView. It therefore needs the AppointmentSaveView constructor
     * rather than the AppointmentView one.
     */
    public void createAppointmentAlternate(CreateAppointmentRequestModel createAppointmentRequestModel) {
        Call<CreateAppointmentResponseModel> deliverySlipsResponse = apiService.saveProductDeliveryAppointment(createAppointmentRequestModel);
        AnalyticsHelper.trackApiCall(deliverySlipsResponse.request().url());
        deliverySlipsResponse.enqueue(new Callback<CreateAppointmentResponseModel>() {
            @Override
            public void onResponse(Call<CreateAppointmentResponseModel> call, Response<CreateAppointmentResponseModel> response) {
                if (response.isSuccessful()) {
                    appointmentSaveView.onAppointmentSaved(response.body());
                } else {
                    appointmentSaveView.showAppointmentSaveError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<CreateAppointmentResponseModel> call, Throwable t) {
                appointmentSaveView.showAppointmentSaveError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Calls saveWeightCollectionAppointment and reports through onAppointmentCreated and
     * showAppointmentError, exactly as createAppointment does.
     */
    public void createAppointmentSecondary(CreateAppointmentRequestModel createAppointmentRequestModel) {
        Call<CreateAppointmentResponseModel> deliverySlipsResponse = apiService.saveWeightCollectionAppointment(createAppointmentRequestModel);
        AnalyticsHelper.trackApiCall(deliverySlipsResponse.request().url());
        deliverySlipsResponse.enqueue(new Callback<CreateAppointmentResponseModel>() {
            @Override
            public void onResponse(Call<CreateAppointmentResponseModel> call, Response<CreateAppointmentResponseModel> response) {
                if (response.isSuccessful()) {
                    appointmentView.onAppointmentCreated(response.body());
                } else {
                    appointmentView.showAppointmentError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<CreateAppointmentResponseModel> call, Throwable t) {
                appointmentView.showAppointmentError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Creates a delivery slip and reports to deliverySlipListView. fetchDeliverySlipDetails
     * returns the same CreateDeliverySlipResponse type but reports to deliverySlipDetailView
     * instead.
     */
    public void createDeliverySlip(CreateDeliverySlipRequestModel createDeliveryRequest) {
        Call<CreateDeliverySlipResponse> deliverySlipDetail = apiService.createDeliverySlip(createDeliveryRequest);
        AnalyticsHelper.trackApiCall(deliverySlipDetail.request().url());
        deliverySlipDetail.enqueue(new Callback<CreateDeliverySlipResponse>() {
            @Override
            public void onResponse(Call<CreateDeliverySlipResponse> call, Response<CreateDeliverySlipResponse> response) {
                if (response.isSuccessful()) {
                    deliverySlipListView.onDeliverySlipCreated(response.body());
                } else {
                    deliverySlipListView.showDeliverySlipError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<CreateDeliverySlipResponse> call, Throwable t) {
                deliverySlipListView.showDeliverySlipError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Sends the model through apiService.getAgentProfileDetails and passes the returned
     * AgentProfileDetailResponse to profileView.showAgentProfile, or to showError on a non-2xx
     * status.
     */
    public void updateProfile(UpdateProfileRequestModel updateProfileRequestModel) {
        Call<AgentProfileDetailResponse> profileResponse = apiService.getAgentProfileDetails(updateProfileRequestModel);
        AnalyticsHelper.trackApiCall(profileResponse.request().url());
        profileResponse.enqueue(new Callback<AgentProfileDetailResponse>() {
            @Override
            public void onResponse(Call<AgentProfileDetailResponse> call, Response<AgentProfileDetailResponse> response) {
                if (response.isSuccessful()) {
                    profileView.showAgentProfile(response.body());
                } else {
                    profileView.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<AgentProfileDetailResponse> call, Throwable t) {
                // A transport failure is reported only while MGDApplication.isOnline() returns
                // true. Otherwise the failure is dropped and profileView gets no callback at all,
                // so the screen must not wait for one.
                if (MGDApplication.isOnline()) profileView.showError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Reuses UpdateProfileRequestModel as the request body for the appointment list and reports
     * the reply to appointmentListView.
     */
    public void fetchAppointmentList(UpdateProfileRequestModel updateProfileRequestModel) {
        Call<AppoinmentListResponse> profileResponse = apiService.getAppointmentList(updateProfileRequestModel);
        AnalyticsHelper.trackApiCall(profileResponse.request().url());
        profileResponse.enqueue(new Callback<AppoinmentListResponse>() {
            @Override
            public void onResponse(Call<AppoinmentListResponse> call, Response<AppoinmentListResponse> response) {
                if (response.isSuccessful()) {
                    appointmentListView.showAppointments(response.body());
                } else {
                    appointmentListView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<AppoinmentListResponse> call, Throwable t) {
                // Follows the same rule as updateProfile: when MGDApplication.isOnline() is false,
                // a failed call leaves appointmentListView with no callback.
                if (MGDApplication.isOnline()) appointmentListView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * appointmentView has a separate error method for each lookup (locations, appointment types,
     * meeting types and time slots), so the screen can tell which load failed.
     */
    public void fetchAppointmentLocations() {
        Call<AppoinmentLocationResponse> locationResponse = apiService.getAppointmentLocations();
        AnalyticsHelper.trackApiCall(locationResponse.request().url());
        locationResponse.enqueue(new Callback<AppoinmentLocationResponse>() {
            @Override
            public void onResponse(Call<AppoinmentLocationResponse> call, Response<AppoinmentLocationResponse> response) {
                if (response.isSuccessful()) {
                    appointmentView.onLocationsLoaded(response.body());
                } else {
                    appointmentView.showLocationError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<AppoinmentLocationResponse> call, Throwable t) {
                appointmentView.showLocationError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Loads appointment types with no arguments. Both failure paths report through
     * showAppointmentTypeError.
     */
    public void fetchAppointmentTypes() {
        Call<AppoinmentTypeResponse> typeResponse = apiService.getAppointmentTypes();
        AnalyticsHelper.trackApiCall(typeResponse.request().url());
        typeResponse.enqueue(new Callback<AppoinmentTypeResponse>() {
            @Override
            public void onResponse(Call<AppoinmentTypeResponse> call, Response<AppoinmentTypeResponse> response) {
                if (response.isSuccessful()) {
                    appointmentView.onAppointmentTypesLoaded(response.body());
                } else {
                    appointmentView.showAppointmentTypeError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<AppoinmentTypeResponse> call, Throwable t) {
                appointmentView.showAppointmentTypeError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Fetches one delivery slip by the given request model and shows it through
     * deliverySlipDetailView. Both failure paths use showMessage.
     */
    public void fetchDeliverySlipDetails(DeliverySlipDetailsRequestModel deliverySlipDetailsRequestModel) {
        Call<CreateDeliverySlipResponse> deliverySlipDetail = apiService.getDeliverySlipDetails(deliverySlipDetailsRequestModel);
        AnalyticsHelper.trackApiCall(deliverySlipDetail.request().url());
        deliverySlipDetail.enqueue(new Callback<CreateDeliverySlipResponse>() {
            @Override
            public void onResponse(Call<CreateDeliverySlipResponse> call, Response<CreateDeliverySlipResponse> response) {
                if (response.isSuccessful()) {
                    deliverySlipDetailView.showDeliverySlip(response.body());
                } else {
                    deliverySlipDetailView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<CreateDeliverySlipResponse> call, Throwable t) {
                deliverySlipDetailView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Loads the delivery slip drop-down choices into deliverySlipListView. Its error method is
     * separate from the one createDeliverySlip uses on the same view.
     */
    public void fetchDeliverySlipDropDownList() {
        Call<DeliverySlipDropDownListResponse> deliverySlips = apiService.getDeliverySlipDropDownList();
        AnalyticsHelper.trackApiCall(deliverySlips.request().url());
        deliverySlips.enqueue(new Callback<DeliverySlipDropDownListResponse>() {
            @Override
            public void onResponse(Call<DeliverySlipDropDownListResponse> call, Response<DeliverySlipDropDownListResponse> response) {
                if (response.isSuccessful()) {
                    deliverySlipListView.onDeliverySlipDropDownLoaded(response.body());
                } else {
                    deliverySlipListView.showDeliverySlipDropDownError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<DeliverySlipDropDownListResponse> call, Throwable t) {
                deliverySlipListView.showDeliverySlipDropDownError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Fetches the delivery slip list for the given request and delivers the DeliverySlipResponse
     * to deliverySlipView.showDeliverySlip.
     */
    public void getDeliverySlips(DeliverySlipRequestModel req) {
        Call<DeliverySlipResponse> deliverySlips = apiService.getDeliverySlipList(req);
        AnalyticsHelper.trackApiCall(deliverySlips.request().url());
        deliverySlips.enqueue(new Callback<DeliverySlipResponse>() {
            @Override
            public void onResponse(Call<DeliverySlipResponse> call, Response<DeliverySlipResponse> response) {
                if (response.isSuccessful()) {
                    deliverySlipView.showDeliverySlip(response.body());
                } else {
                    deliverySlipView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<DeliverySlipResponse> call, Throwable t) {
                deliverySlipView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    /**
     * Sends an UpdateProfileRequestModel to the partner network endpoint and reports to
     * profileView, so it runs on the same instance as updateProfile.
     */
    public void fetchPartnerNetworkDetails(UpdateProfileRequestModel partnerNetworkRequestModel) {
        Call<PartnerNetworkDetailResponse> networkResponse = apiService.getPartnerNetworkDetails(partnerNetworkRequestModel);
        AnalyticsHelper.trackApiCall(networkResponse.request().url());
        networkResponse.enqueue(new Callback<PartnerNetworkDetailResponse>() {
            @Override
            public void onResponse(Call<PartnerNetworkDetailResponse> call, Response<PartnerNetworkDetailResponse> response) {
                if (response.isSuccessful()) {
                    profileView.showPartnerNetwork(response.body());
                } else {
                    // On a non-2xx status this method uses profileView.showMessage, whereas
                    // updateProfile uses showError on the same view.
                    profileView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<PartnerNetworkDetailResponse> call, Throwable t) {
                // As in updateProfile, a failure while MGDApplication.isOnline() is false produces
                // no callback.
                if (MGDApplication.isOnline()) profileView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });

    }

    /**
     * Uses a ProductDeliveryRequestModel as the request for meeting appointment details and
     * reports to appointmentDetailsView.
     */
    public void fetchAppointmentDetailsMeeting(ProductDeliveryRequestModel requestModel) {
        Call<AppointmentDetailsMeetingResponse> networkResponse = apiService.getMeetingAppointmentDetails(requestModel);
        AnalyticsHelper.trackApiCall(networkResponse.request().url());
        networkResponse.enqueue(new Callback<AppointmentDetailsMeetingResponse>() {
            @Override
            public void onResponse(Call<AppointmentDetailsMeetingResponse> call, Response<AppointmentDetailsMeetingResponse> response) {
                if (response.isSuccessful()) {
                    appointmentDetailsView.showAppointmentDetails(response.body());
                } else {
                    appointmentDetailsView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<AppointmentDetailsMeetingResponse> call, Throwable t) {
                appointmentDetailsView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });

    }

    /**
     * Loads meeting types into appointmentView. Both failure paths report through
     * showMeetingTypeError.
     */
    public void fetchMeetingTypes() {
        Call<MeetingTypeResponse> typeResponse = apiService.getMeetingTypes();
        AnalyticsHelper.trackApiCall(typeResponse.request().url());
        typeResponse.enqueue(new Callback<MeetingTypeResponse>() {
            @Override
            public void onResponse(Call<MeetingTypeResponse> call, Response<MeetingTypeResponse> response) {
                if (response.isSuccessful()) {
                    appointmentView.onMeetingTypesLoaded(response.body());
                } else {
                    appointmentView.showMeetingTypeError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<MeetingTypeResponse> call, Throwable t) {
                appointmentView.showMeetingTypeError("Sorry, an unexpected error occurred. Please try again later");
            }
        });

    }

    /**
     * Loads product categories into commonView. Failures here go to showError, whereas
     * fetchTransactionTypes on the same view uses showMessage.
     */
    public void fetchProductCategories() {
        Call<ProductCategoryResponse> call = apiService.getProductCategories();
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<ProductCategoryResponse>() {
            @Override
            public void onResponse(Call<ProductCategoryResponse> call, Response<ProductCategoryResponse> response) {
                if (response.isSuccessful()) {
                    commonView.showProductCategories(response.body());
                } else {
                    commonView.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<ProductCategoryResponse> call, Throwable t) {
                commonView.showError("Sorry, an unexpected error occurred. Please try again later");
            }
        });

    }

    /**
     * Fetches product delivery details for the given request and reports them to
     * productDeliveryView.
     */
    public void fetchProductDeliveryDetails(ProductDeliveryRequestModel requestModel) {
        Call<ProductDeliveryDetailsResponse> networkResponse = apiService.getProductDeliveryDetails(requestModel);
        AnalyticsHelper.trackApiCall(networkResponse.request().url());
        networkResponse.enqueue(new Callback<ProductDeliveryDetailsResponse>() {
            @Override
            public void onResponse(Call<ProductDeliveryDetailsResponse> call, Response<ProductDeliveryDetailsResponse> response) {
                if (response.isSuccessful()) {
                    productDeliveryView.showDeliveryDetails(response.body());
                } else {
                    productDeliveryView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<ProductDeliveryDetailsResponse> call, Throwable t) {
                productDeliveryView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }

    public void fetchTimeSlots(String locationId, String date) {
        // getTimeSlots takes the date first, so the two arguments are passed in the reverse of
        // this method's parameter order.
        Call<TimeSlotsResponse> timeSlotsResponse = apiService.getTimeSlots(date, locationId);
        AnalyticsHelper.trackApiCall(timeSlotsResponse.request().url());
        timeSlotsResponse.enqueue(new Callback<TimeSlotsResponse>() {
            @Override
            public void onResponse(Call<TimeSlotsResponse> call, Response<TimeSlotsResponse> response) {
                if (response.isSuccessful()) {
                    appointmentView.onTimeSlotsLoaded(response.body());
                } else {
                    appointmentView.showTimeSlotError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<TimeSlotsResponse> call, Throwable t) {
                appointmentView.showTimeSlotError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }
}
