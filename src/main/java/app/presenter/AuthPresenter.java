/*
 * Drives login, OTP, profile, customer and account creation calls, each reporting to its own kind
 * of view. Every constructor fills only the view field or fields for one screen and leaves the
 * rest null, so an instance may only call the methods that use those fields. Login is two-step:
 * when the server says verification is required, login hands the same response model to
 * verifyUser. verifyUser builds a VerifyUserRequest from the login data, copies any returned token
 * into that model, and only then shows the login result. All calls are enqueued, so results arrive
 * through callbacks after each method returns.
 */
package app.presenter;

import android.content.Context;
import android.os.Build;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.image.AnalyticsHelper;
import app.ui.callbacks.AccountView;
import app.ui.callbacks.AgentView;
import app.ui.callbacks.CreateAccountView;
import app.ui.callbacks.LoginView;
import app.ui.callbacks.OtpRegisterView;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AgentResponseModel;
import caltelin.qburst.com.caltelin.models.CreateAccountRequestModel;
import caltelin.qburst.com.caltelin.models.CreateAccountResponseModel;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.LoginData;
import caltelin.qburst.com.caltelin.models.LoginRequestModel;
import caltelin.qburst.com.caltelin.models.LoginResponseModel;
import caltelin.qburst.com.caltelin.models.UpdateProfileRequestModel;
import caltelin.qburst.com.caltelin.models.VerifyRegOTPRequest;
import caltelin.qburst.com.caltelin.models.VerifyRegOTPResponse;
import caltelin.qburst.com.caltelin.models.VerifyUserRequest;
import caltelin.qburst.com.caltelin.models.VerifyUserResponse;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;

public class AuthPresenter extends BasePresenter{
    /**
     * Used by login and verifyUser; set only by the LoginView constructor.
     */
    private LoginView loginView;
    /**
     * Used by verifyRegOtp; set only by the OtpRegisterView constructor.
     */
    private OtpRegisterView otpView;
    /**
     * Used by updateProfile; set only by the AgentView constructor.
     */
    private AgentView profileView;
    /**
     * Used by createAccount; set only by the CreateAccountView constructor.
     */
    private CreateAccountView accountView;
    /**
     * Used by getNationalityList and createCustomer; set only by the first constructor, which also
     * sets loginView.
     */
    private AccountView customerView;
    /**
     * The only constructor that supplies two views; init receives loginView alone.
     */
    public AuthPresenter(LoginView loginView,Context context,AccountView customerView){
        super(context);
        this.loginView = loginView;
        this.customerView = customerView;
        init(context,loginView);
    }
    /**
     * Leaves every view but otpView null, so only verifyRegOtp may be called on an instance built
     * this way.
     */
    public AuthPresenter(OtpRegisterView otpView,Context context){
        super(context);
        this.otpView = otpView;
        init(context,otpView);
    }
    /**
     * Only updateProfile may be called on an instance built this way.
     */
    public AuthPresenter(AgentView profileView,Context context){
        super(context);
        this.profileView = profileView;
        init(context,profileView);
    }

    /**
     * Only createAccount may be called on an instance built this way.
     */
    public AuthPresenter(CreateAccountView accountView,Context context){
        super(context);
        this.accountView = accountView;
        init(context,accountView);
    }

    /**
     * Turns the login data into the request that verifyUser sends. Name fields and salutation are
     * sent as empty strings, and type is fixed to login. The OS version is the numeric Android SDK
     * level from Build.VERSION.SDK_INT, turned into a string.
     */
    private VerifyUserRequest buildVerifyUserRequest(LoginData loginData){
        VerifyUserRequest verifyUserRequest = new VerifyUserRequest();
        verifyUserRequest.setCountry(loginData.getCountry());
        verifyUserRequest.setLocation(loginData.getCountry());
        verifyUserRequest.setCustomerId(loginData.getCustomerId());
        verifyUserRequest.setEmail(loginData.getEmail());
        verifyUserRequest.setFirstName("");
        verifyUserRequest.setLastName("");
        verifyUserRequest.setSalutation("");

        // A state that is null or the literal text "null" is sent as an empty string; for example,
        // state "null" gives state "" and, below, city "".
        verifyUserRequest.setState(loginData.getState()!=null &&
                !loginData.getState().equals("null")?loginData.getState():"");

        // the city is only sent when the state is present
        verifyUserRequest.setCity(loginData.getState()!=null &&
                !loginData.getState().equals("null")?loginData.getCity():"");

        verifyUserRequest.setType("login");
        verifyUserRequest.setOs("Android");
        verifyUserRequest.setOsVersion(Integer.toString(Build.VERSION.SDK_INT));
        // Plain concatenation, so country code "44" and number "7700900000" give "447700900000",
        // which the next step turns into "+447700900000".
        String phoneNumber = loginData.getCountryCode() + loginData.getMobileNumber();
        // The check looks for a plus anywhere in the string, not just at the start, so a country
        // code of "+44" is left as it is.
        if (!phoneNumber.contains("+"))
            phoneNumber = "+" + phoneNumber;
        verifyUserRequest.setPhoneNo(phoneNumber);
        return verifyUserRequest;
    }

    public void updateProfile(UpdateProfileRequestModel updateProfileRequestModel){
        // The profile update goes through checkAgentExistence and answers with an
        // AgentResponseModel.
        Call<AgentResponseModel> call = apiService.checkAgentExistence(updateProfileRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<AgentResponseModel>() {
            @Override
            public void onFailure(Call<AgentResponseModel> call, Throwable t) {
                if(MGDApplication.isOnline())
                    profileView.showUpdateProfileError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<AgentResponseModel> call, Response<AgentResponseModel> response) {
                // The body goes to showAgent on any 2xx reply without its status flag being
                // checked here.
                if(response.isSuccessful()){
                    profileView.showAgent(response.body());
                }else{
                    profileView.showUpdateProfileError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    /**
     * The single string argument is passed unchanged to getNationalityList; results go to
     * customerView.
     */
    public void getNationalityList(String getNationalityList){
        Call<GetNationalityList> call = apiService.getNationalityList(getNationalityList);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GetNationalityList>() {
            @Override
            public void onFailure(Call<GetNationalityList> call, Throwable t) {
                if(MGDApplication.isOnline())
                    customerView.showError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<GetNationalityList> call, Response<GetNationalityList> response) {
                if(response.isSuccessful()){
                    if(response.body().isStatus())
                        customerView.showNationalities(response.body());
                    else
                        customerView.showError(response.body().getErrorMessageOrDefault());
                }else{
                    customerView.showError("Sorry, an unexpected error occurred. Please try again later");
                }

            }
        });
    }

    public void createCustomer(CreateCustomerRequestModel createCustomerRequestModel){
        // Creating a customer uses getProfileDetails and answers with a ViewAccountResponseModel.
        Call<ViewAccountResponseModel> call = apiService.getProfileDetails(createCustomerRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<ViewAccountResponseModel>() {
            @Override
            public void onFailure(Call<ViewAccountResponseModel> call, Throwable t) {
                if(MGDApplication.isOnline())
                    customerView.showAccountError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<ViewAccountResponseModel> call, Response<ViewAccountResponseModel> response) {
                // As with updateProfile, any 2xx body is passed on without its status flag being
                // checked.
                if(response.isSuccessful()){
                    customerView.showAccount(response.body());
                }else{
                    customerView.showAccountError("Sorry, an unexpected error occurred. Please try again later");
                }

            }
        });
    }

    public void createAccount(CreateAccountRequestModel createAccountRequestModel){
        Call<CreateAccountResponseModel> call = apiService.createAccount(createAccountRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<CreateAccountResponseModel>() {
            @Override
            public void onFailure(Call<CreateAccountResponseModel> call, Throwable t) {
                if(MGDApplication.isOnline())
                    accountView.showCreateAccountError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<CreateAccountResponseModel> call, Response<CreateAccountResponseModel> response) {
                // The body is read before the status code is checked, but it is only used inside
                // the 2xx branch.
                CreateAccountResponseModel createAccountResponseModel = response.body();
                if(response.isSuccessful()){
                    if (createAccountResponseModel.isStatus())
                        accountView.onAccountCreated(createAccountResponseModel);
                    else accountView.showCreateAccountError(createAccountResponseModel.getErrorMessageOrDefault());
                }else{
                    accountView.showCreateAccountError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    public void login(LoginRequestModel loginRequestModel){
        Call<LoginResponseModel> call = apiService.loginUser(loginRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                if(MGDApplication.isOnline())
                    loginView.showLoginError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                // As in createAccount, the body is read first but used only inside the 2xx branch.
                LoginResponseModel loginResponseModel = response.body();
                if(response.isSuccessful()){
                    if(loginResponseModel.isStatus()) {
                        // When the server asks for verification, the login result is held back
                        // from the view until verifyUser finishes; otherwise it is shown straight
                        // away.
                        if(loginResponseModel.getData().isVerificationRequired()) {
                            verifyUser(loginResponseModel);
                        }else {
                            loginView.showLoginResponse(loginResponseModel);
                        }
                    }
                    else loginView.showLoginError(loginResponseModel.getErrorMessageOrDefault());
                }else{
                    loginView.showLoginError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    /**
     * Reports to otpView, so this instance must have been built with an OtpRegisterView.
     */
    public void verifyRegOtp(VerifyRegOTPRequest verifyRegOTPRequest){
        Call<VerifyRegOTPResponse> call = apiService.verifyRegistrationOtp(verifyRegOTPRequest);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<VerifyRegOTPResponse>() {
            @Override
            public void onFailure(Call<VerifyRegOTPResponse> call, Throwable t) {
                if(MGDApplication.isOnline())
                    otpView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<VerifyRegOTPResponse> call, Response<VerifyRegOTPResponse> response) {
                if(response.isSuccessful()){
                    VerifyRegOTPResponse verifyRegOTPResponse =response.body();
                    if(verifyRegOTPResponse.isStatus()) otpView.showRegOtpResult(verifyRegOTPResponse);
                    else otpView.showMessage(verifyRegOTPResponse.getErrorMessageOrDefault());
                }else{
                    otpView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
    /**
     * Called from login with the model it just received; the parameter is final so the anonymous
     * callback can update it.
     */
    public void verifyUser(final LoginResponseModel loginResponseModel){
        Call<VerifyUserResponse> call = apiService.verifyUser(buildVerifyUserRequest(loginResponseModel.getData()));
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<VerifyUserResponse>() {
            @Override
            public void onFailure(Call<VerifyUserResponse> call, Throwable t) {
                // A failure while offline leaves the login screen without a message.
                if(MGDApplication.isOnline())
                    loginView.showLoginError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<VerifyUserResponse> call, Response<VerifyUserResponse> response) {
                VerifyUserResponse verifyUserResponse = response.body();
                if(response.isSuccessful()){
                    if(verifyUserResponse.isStatus()){
                        // The verification token replaces the one in the login data only when both
                        // the data and the token are present; otherwise the original token stays.
                        if(verifyUserResponse.getData()!=null && verifyUserResponse.getData().getToken()!=null)
                            loginResponseModel.getData().setToken(verifyUserResponse.getData().getToken());
                        // The token is copied first so that showLoginResponse sees the verified
                        // token; showLoginForm is called after the result.
                        loginView.showLoginResponse(loginResponseModel);
                        loginView.showLoginForm();
                    }else loginView.showLoginError(verifyUserResponse.getErrorMessageOrDefault());
                }else{
                    loginView.showLoginError("Sorry, an unexpected error occurred. Please try again later");
                }

            }
        });
    }
}
