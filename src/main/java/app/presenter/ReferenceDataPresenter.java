/*
 * Loads reference lists and pushes each one to a single country-data view: government ID card
 * types and states for a country code, origin countries and nationalities. Every loader issues one
 * tracked request and uses the same checks. A 2xx response with a true status delivers the whole
 * body, and a false status sends the server's message or its default. A non-2xx code, or a failure
 * while isOnline is true, sends a fixed apology. Each list has its own error callback: showError,
 * showNoData, showNationalitiesError, and for states a pair chosen by isWarning.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GetGovtIdCardTypes;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.GetOriginCountryList;
import caltelin.qburst.com.caltelin.models.GetStates;
import app.ui.callbacks.CountryDataView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferenceDataPresenter extends BasePresenter {

	/**
	 * Final and shared by the callbacks of all four loaders, so one view must implement every
	 * success and error method used here.
	 */
	private final CountryDataView view;

	public ReferenceDataPresenter(Context context, CountryDataView countryDataView) {
		super(context);
		this.view = countryDataView;
		this.init(context, countryDataView);
	}

	/* Loads the id card types corresponding to the user country */
	public void loadGovtIdCardTypes(String userCountryCode) {
		// The country code is passed to the service unchanged; nothing here validates it.
		Call<GetGovtIdCardTypes> call = apiService.getGovIdCardTypes(userCountryCode);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<GetGovtIdCardTypes>() {

			@Override
			public void onResponse(Call<GetGovtIdCardTypes> call, Response<GetGovtIdCardTypes> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						view.showIdCardTypes(response.body());
					} else {
						String errMsg = response.body().getErrorMessageOrDefault();
						view.showError(errMsg);
					}
				} else {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					view.showError(errMsg);
				}
			}

			@Override
			public void onFailure(Call<GetGovtIdCardTypes> call, Throwable t) {
				// When isOnline returns false the failure is dropped, and none of the view's
				// methods is called for this request.
				if (MGDApplication.isOnline()) {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					view.showError(errMsg);
				}

			}
		});
	}

	/* Loads the origin countries available */
	public void loadOriginCountries() {
		// Takes no argument, so the origin-country request does not use the user's country code.
		Call<GetOriginCountryList> call = apiService.getOriginCountries();
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<GetOriginCountryList>() {

			@Override
			public void onResponse(Call<GetOriginCountryList> call, Response<GetOriginCountryList> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						view.showOriginCountries(response.body());
					} else {
						String errMsg = response.body().getErrorMessageOrDefault();
						// Unlike the card-type loader, this loader reports a false status through
						// showNoData rather than an error method.
						view.showNoData(errMsg);
					}
				} else {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					view.showNoData(errMsg);
				}
			}

			@Override
			public void onFailure(Call<GetOriginCountryList> call, Throwable t) {
				if (MGDApplication.isOnline()) {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					view.showNoData(errMsg);
				}
			}
		});
	}

	/* Loads the nationality list */
	public void loadNationalities() {
		Call<GetNationalityList> call = apiService.getNationalities();
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<GetNationalityList>() {

			@Override
			public void onResponse(Call<GetNationalityList> call, Response<GetNationalityList> response) {
				// The body is passed whole to showNationalities without unwrapping its data.
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						view.showNationalities(response.body());
					} else {
						String errMsg = response.body().getErrorMessageOrDefault();
						// Errors for this list go to showNationalitiesError.
						view.showNationalitiesError(errMsg);
					}
				} else {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					view.showNationalitiesError(errMsg);
				}
			}

			@Override
			public void onFailure(Call<GetNationalityList> call, Throwable t) {
				if (MGDApplication.isOnline()) {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					view.showNationalitiesError(errMsg);
				}

			}
		});
	}

	/* Loads the states corresponding to the user country */
	public void loadStates(String userCountryCode, final boolean isWarning) {
		// isWarning picks the callback pair. True uses showStates and showStatesError; false uses
		// showStateList and showInfo. The success, error and failure paths all follow the same
		// choice.
		Call<GetStates> call = this.apiService.getNationStates(userCountryCode);
		// isWarning is declared final so that the anonymous callback can still read it after
		// loadStates returns.
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<GetStates>() {
			@Override
			public void onResponse(Call<GetStates> call, Response<GetStates> response) {
				// A non-2xx code and a false status both report through the same isWarning branch.
				// Only the message differs: the server's text in one case and the fixed apology in
				// the other.
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						if (isWarning) view.showStates(response.body());
						else view.showStateList(response.body());

					} else {
						String errMsg = response.body().getErrorMessageOrDefault();
						if (isWarning) view.showStatesError(errMsg);
						else view.showInfo(errMsg);
					}
				} else {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					if (isWarning) view.showStatesError(errMsg);
					else view.showInfo(errMsg);
				}
			}

			@Override
			public void onFailure(Call<GetStates> call, Throwable t) {
				// A failure while offline produces no callback for either value of isWarning.
				if (MGDApplication.isOnline()) {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					if (isWarning) view.showStatesError(errMsg);
					else view.showInfo(errMsg);
				}

			}
		});
	}
}
