/*
 * Runs a card payment inside a WebView and returns the outcome to the calling activity. A checkout
 * presenter supplies the session values, which feed a card widget page. The widget's completion
 * link yields a payment source. REST calls then exchange it for a vault token, then a 3DS token. A
 * challenge page reports an authentication status that leads to the final charge. Each step reads
 * fields written by the step before, so the steps must run in that order. Most failures end with
 * RESULT_CANCELED, while a created charge ends with RESULT_OK and the payment references.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.presenter.PaymentApi;
import app.presenter.PowerBoardCheckoutPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import preferences.PreferenceStore;

import app.ui.callbacks.FormSubmitView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.Payment3dsRequest;
import caltelin.qburst.com.caltelin.models.Payment3dsResponse;
import caltelin.qburst.com.caltelin.models.PaymentChargesRequest;
import caltelin.qburst.com.caltelin.models.PaymentChargesResponse;
import caltelin.qburst.com.caltelin.models.PaymentSourceRequest;
import caltelin.qburst.com.caltelin.models.PaymentSourceResponse;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings( "deprecation" )
public class AustraliaPaymentActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener, FormSubmitView, CustomDialog.DialogListener, PaymentResultWithDataListener {

	@BindView(R.id.toolbar)
	MGDToolBarLayout toolbar;
	@BindView( R.id.hot_keys )
	WebViewHotKeyPanel hotKeyPanel;
	@BindView(R.id.web_view)
	WebView paymentWebView;
	private CustomProgressDialog progressDialog3;
	private float amount;
	private String screenName;
	private CheckoutSessionRequest checkoutRequest;
	private PowerBoardCheckoutPresenter presenter;
	// Payment session values and tokens
	String customerReference ,baseUrl,authorization,widgetKey,transactionId,scriptUrl,paymentSource,vaultToken,paymentToken,chargeAuthId;
	/**
	 * Starts empty so the result intent carries a string even when no charge id was read.
	 */
	private String gatewayReference = "";
	private String pendingReference = "";
	/**
	 * Holds the last status read from the challenge page's result; it stays empty until the first
	 * result arrives.
	 */
	private String authStatus = "";
	// Browser details reported by the widget
	String browserName ,javaEnabled,language,screenWidth,screenHeight,timeZone,colorDepth;
	/**
	 * Allows one restart of 3DS authentication when the challenge reports
	 * pre_authentication_pending; the restart clears it, so a second pending result cancels.
	 */
	Boolean retryAllowed=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_web_view );
		ButterKnife.bind( this );
		initViews();
	}

	/**
	 * Must run after initViews has read checkoutRequest. The progress dialog shown here is
	 * dismissed through hideProgress, which is called from showFormErrors, resetForm and the
	 * widget page's delayed load handler.
	 */
	private void loadCheckoutSession() {
		presenter = new PowerBoardCheckoutPresenter(this, this);
		showProgress3();
		presenter.createCheckoutSession(checkoutRequest);
	}

	private void initViews() {
		// The hot-key panel from the shared layout stays hidden, but it still takes up space.
		hotKeyPanel.setVisibility(View.INVISIBLE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled( true );
		toolbar.hideNotificationCount();
		toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
		toolbar.setListener(this);
		if(getIntent() != null) {
			screenName = getIntent().getStringExtra( "Screen name" );
			// The amount extra must be a decimal string such as "12.50". A missing or malformed
			// value makes parseFloat throw, so onCreate fails.
			amount = Float.parseFloat(getIntent().getStringExtra( "amount" ));
			checkoutRequest = getIntent().getParcelableExtra("Checkout session request");
		}
		toolbar.setToolbarText( screenName );
		// The dialog must exist before loadCheckoutSession shows it.
		progressDialog3=new CustomProgressDialog( this );
		loadCheckoutSession();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch( item.getItemId() ) {
			case android.R.id.home: {
				// The Up arrow asks for the same confirmation as the back button instead of
				// leaving at once.
				confirmCancel();
				return true;
			}
			default: {
				return super.onOptionsItemSelected( item );
			}
		}
	}

	@Override
	public void onBackPressed() {
		confirmCancel();
	}

	@Override
	public void onNotificationClick() {
	}

	@Override
	public void showFormErrors(String customer_reference, String basePaymentUrl, String authorizationValue, String widgetKeyValue, String paymentReference, String durl) {
		customerReference = customer_reference;
		baseUrl = basePaymentUrl;
		authorization = authorizationValue;
		widgetKey = widgetKeyValue;
		transactionId = paymentReference;
		scriptUrl = durl;
		// The stored reference is removed again in resetForm.
		PreferenceStore.getInstance(this).putString("payment transaction id", paymentReference);
		// Validate variables
		if (paymentReference != null && !paymentReference.isEmpty() && durl != null && widgetKey != null) {
			loadPaymentWidget();
		} else {
			hideProgress();
			finish();
		}
	}

	@Override
	public void resetForm() {
		PreferenceStore.getInstance(this).remove("payment transaction id");
		hideProgress();
		finish();
	}

	/**
	 * Exchanges the widget's one-time payment source token for a vault token. It POSTs to baseUrl
	 * with the session authorization header. Only a 2xx response with a body status of 201 and
	 * non-null resource, data and vault token moves on to startThreeDsAuth. Every other outcome,
	 * including a transport failure, cancels the payment.
	 */
	private void createPaymentSource(String token) {

		// A new client and Retrofit instance are built for each call. Retrofit requires baseUrl to
		// end in '/' and throws IllegalArgumentException when it does not.
		OkHttpClient httpClient = new OkHttpClient.Builder().build();

		// Create Retrofit instance
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl( baseUrl)
				.client(httpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		PaymentApi apiService = retrofit.create(PaymentApi.class);

		// Prepare request body
		PaymentSourceRequest paymentSourceRequest = new PaymentSourceRequest(
				token,
				"session"

		);

		// Make API call
		Call<PaymentSourceResponse> call = apiService.createPaymentSource(
				authorization,
				"application/json",
				paymentSourceRequest
		);
		// Enqueue the API call
		call.enqueue(new Callback<PaymentSourceResponse>() {
			@Override
			public void onResponse(Call<PaymentSourceResponse> call, Response<PaymentSourceResponse> response) {
				if (response.isSuccessful()) {
					PaymentSourceResponse apiResponse = response.body();
					// Two checks must pass here: the HTTP code must be 2xx, and the status field
					// inside the body must also be 201.
					if (apiResponse != null && apiResponse.getStatus() == 201) {
						PaymentSourceResponse.Resource resource = apiResponse.getResource();
						if (resource != null) {
							PaymentSourceResponse.Data data = resource.getData();
							if (data != null) {
								Log.d("WebAppInterface", "Vault Token received");
								Log.d("WebAppInterface", "Status: " + apiResponse.getStatus());
								vaultToken = data.getVaultToken();
								// The vault token is kept in a field because a pending
								// pre-authentication restarts 3DS with it later.
								if (vaultToken != null)
									startThreeDsAuth(vaultToken, customerReference);
								else
									cancelPayment();
							} else
								cancelPayment();
						} else
							cancelPayment();
					} else
						cancelPayment();
				} else {
					Log.e("WebAppInterface", "API Error: " + response.code());
					cancelPayment();
				}
			}

			@Override
			public void onFailure(Call<PaymentSourceResponse> call, Throwable t) {
				Log.e("WebAppInterface", "API Failure: " + t.getMessage());
				cancelPayment();
			}
		});
	}
	/**
	 * Creates the final charge. It links the completed 3DS authentication through chargeAuthId and
	 * tags the charge with transactionId as its reference. A body status of 201 stores the charge
	 * id as gatewayReference and returns SUCCESS. Any other status, an HTTP error or a transport
	 * failure cancels the payment.
	 */
	private void createCharge(String paymentStatus) {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(baseUrl)
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		PaymentApi paymentApi = retrofit.create(PaymentApi.class);

		// Prepare API request
		PaymentChargesRequest paymentRequest = new PaymentChargesRequest();
		// The float is sent in its Java string form, so 12.5f goes out as "12.5" and 10f as
		// "10.0".
		paymentRequest.setAmount(String.valueOf(amount)); // Total amount
		paymentRequest.setCurrency("AUD"); // Currency
		paymentRequest.setReference(transactionId); // Transaction ID

		paymentRequest.setSavePaymentMethod(true);

		// Set 3DS object
		PaymentChargesRequest.ThreeDS threeDS = new PaymentChargesRequest.ThreeDS();
		// chargeAuthId is written by the challenge page's result handler just before createCharge
		// is called.
		threeDS.setId(chargeAuthId);

		paymentRequest.setThreeDs(threeDS);

		Log.d("PaymentchargesRequest: ", new com.google.gson.Gson().toJson(paymentRequest));

		// Make API call
		Call<PaymentChargesResponse> call = paymentApi.createCharge(
				authorization,
				"application/json",
				paymentRequest
		);

		call.enqueue( new Callback<PaymentChargesResponse>() {
			@Override
			public void onResponse(Call<PaymentChargesResponse> call, Response<PaymentChargesResponse> response) {
				if (response.isSuccessful()) {
					PaymentChargesResponse responseBody = response.body();
					System.out.println("Payment Success: " + responseBody.getStatus());
					String paymentRequestJson = new com.google.gson.Gson().toJson(responseBody);
					Log.d("paymentRequest", "Payment3dsRequest: " + paymentRequestJson);
					if (responseBody.getStatus() == 201) {
						// This charge id is what finishWithResult returns as the gateway
						// reference.
						gatewayReference = responseBody.getResource().getData().getId();
						finishWithResult( "SUCCESS" );
					} else {
						cancelPayment();
					}
				} else {
					// Log error response
					try {
						// The error body is only logged. Read and parse errors are caught so the
						// payment is still cancelled below.
						String errorBody = response.errorBody().string();
						JsonElement jsonElement = new JsonParser().parse(errorBody);
						Log.e("PaymentFailedResponse", "Payment Failed: " + new com.google.gson.Gson().toJson(jsonElement));
					} catch (IOException | JsonParseException e) {
						e.printStackTrace();
					}
					cancelPayment();
				}
			}

			@Override
			public void onFailure(Call<PaymentChargesResponse> call, Throwable t) {
				System.out.println("API Call Failed: " + t.getMessage());
				cancelPayment();
			}
		} );
	}
	/**
	 * Starts 3DS authentication for the vaulted card, sending the amount in AUD with the browser
	 * details that the widget page captured. A 201 body status with a non-null 3DS token opens the
	 * challenge page; other outcomes cancel. The challenge handler calls this again, once, when
	 * pre-authentication is pending.
	 */
	private void startThreeDsAuth(String vaultToken, String customerReference) {
		// Create HTTP client instance
		OkHttpClient httpClient = new OkHttpClient.Builder().build();

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(httpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		PaymentApi apiService = retrofit.create(PaymentApi.class);

		// Prepare request body
		Payment3dsRequest.BrowserDetails browserDetails = new Payment3dsRequest.BrowserDetails(
				browserName, javaEnabled, language, screenWidth, screenHeight, timeZone, colorDepth
		);
		Payment3dsRequest.ThreeDSecure threeDSecure = new Payment3dsRequest.ThreeDSecure(browserDetails);
		Payment3dsRequest.PaymentSource paymentSource = new Payment3dsRequest.PaymentSource(
				vaultToken, customerReference
		);
		Payment3dsRequest.Customer customer = new Payment3dsRequest.Customer(paymentSource);

		// Build the Payment request
		Payment3dsRequest paymentRequest = new Payment3dsRequest(
				amount, "AUD", customer, threeDSecure
		);
		String paymentRequestJson = new com.google.gson.Gson().toJson(paymentRequest);
		Log.d("paymentRequest", "Payment3dsRequest prepared");

		// Make API call
		Call<Payment3dsResponse> call = apiService.createCharge3ds(
				authorization,
				"application/json",
				paymentRequest
		);

		// Enqueue the API call
		call.enqueue(new Callback<Payment3dsResponse>() {
			@Override
			public void onResponse(Call<Payment3dsResponse> call, Response<Payment3dsResponse> response) {
				if (response.isSuccessful()) {
					Payment3dsResponse apiResponse = response.body();
					// Check for success status or other action
					if (apiResponse != null && apiResponse.getStatus() == 201) {
						Log.d("WebAppInterface", "Payment Status: " + apiResponse.getStatus());
						Log.d("Seconedapicall", "success");
						// The token is read through resource, data and threeDs in turn, and it is
						// the only input load3dsChallenge needs.
						paymentToken = apiResponse.getResource().getData().getThreeDs().getToken();
						Log.d("WebAppInterface", "Payment token received");
						Gson gsonapiResponse = new Gson();
						String apiResponseBody = gsonapiResponse.toJson(apiResponse);

						Gson gsonapiResponseBody = new Gson();
						// Gson cannot serialise the HTTP response object (its graph reaches the
						// connection and runtime internals), so its text form is logged.
						String ressapibody = response.toString();

						Log.d("apiResponse", "Payment response: " + apiResponseBody);
						Log.d("response", "Payment response: " + ressapibody);
						if (paymentToken != null)
							load3dsChallenge(paymentToken);
						else
							cancelPayment();
					} else {
						cancelPayment();
					}
				} else {
					Log.e("WebAppInterface", "API Error: " + response.code());
					cancelPayment();
				}
			}

			@Override
			public void onFailure(Call<Payment3dsResponse> call, Throwable t) {
				Log.e("WebAppInterface", "API Failure: " + t.getMessage());
				cancelPayment();
			}
		});
	}

	/**
	 * Shows a non-cancelable alert with this activity passed as its listener; confirming leads to
	 * onDialogOk.
	 */
	private void confirmCancel() {
		Bundle bundle = new Bundle();
		bundle.putString("alertTitle", "Payment");
		bundle.putString("alertText", "Do you want to cancel the payment?");
		bundle.putBoolean("Is cancelable", false );
		MGDUtils.showAlertFromBundle(this, this, bundle);
	}
	/**
	 * Returns RESULT_OK with the outcome. The session reference fills the id, other-reference and
	 * bank-id extras alike. The gateway reference is the charge id, and the amount goes back as a
	 * float, for example 12.5f.
	 */
	private void finishWithResult(String result) {
		Intent resultData = new Intent();

		resultData.putExtra( "TRANSACTION_RESULT", result);
		resultData.putExtra(  "TRANSACTION_ID", transactionId );
		resultData.putExtra( "TRANSACTION_OTHER_REFERENCE", transactionId );
		resultData.putExtra( "TRANSACTION_GATEWAY_REFERENCE", gatewayReference );
		resultData.putExtra( "BANK_TRANSACTION_ID", transactionId );
		resultData.putExtra("PAYMENT_AMOUNT", amount);


		setResult(Activity.RESULT_OK, resultData);
		finish();
	}
	/**
	 * Builds the client for the card widget page. It reveals the page after loading and turns the
	 * widget's completion link into the payment source step.
	 */
	private WebViewClient createWebViewClient() {
		return new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// Show the WebView after a delay
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Make the WebView visible
						paymentWebView.setVisibility(View.VISIBLE);
						hideProgress();
					}
				}, 2400);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d( "URLS",url);
				// Check whether the widget reported completion
				if (url.startsWith("gatewaysdk://powerboard?status=completed")) {
					// Each parameter is decoded again after Uri's own decoding and then parsed as
					// JSON; a missing key makes getString throw.
					try {
						// Parse the deep link query parameters
						Uri uri = Uri.parse(url);
						String encodedData = uri.getQueryParameter("data");
						String encodedBrowserDetails = uri.getQueryParameter("browserDetails");

						// Decode the data
						String decodedData = URLDecoder.decode(encodedData, "UTF-8");
						String decodedBrowserDetails = URLDecoder.decode(encodedBrowserDetails, "UTF-8");

						// Parse the data into JSON objects
						JSONObject dataJson = new JSONObject(decodedData);
						JSONObject browserDetailsJson = new JSONObject(decodedBrowserDetails);

						// Fetch the payment_source field
						paymentSource = dataJson.getString("payment_source");
						browserName = browserDetailsJson.getString("browserName");
						javaEnabled = browserDetailsJson.getString("javaEnabled");
						language = browserDetailsJson.getString("language");
						screenWidth = browserDetailsJson.getString("screenWidth");
						screenHeight = browserDetailsJson.getString("screenHeight");
						timeZone = browserDetailsJson.getString("timeZone");
						colorDepth = browserDetailsJson.getString("colorDepth");


						Log.e( "token", "Payment source received");
						// The browser-detail fields must be set before this call, because
						// startThreeDsAuth reads them later when it builds its request.
						createPaymentSource(paymentSource);




					} catch (UnsupportedEncodingException | JSONException e) {
						// Decoding or JSON errors are rethrown unchecked, so the payment is not
						// cancelled on this path.
						throw new RuntimeException(e);
					}

				}
				// Returning true for every URL stops the WebView from navigating by itself, so
				// other links do nothing.
				return true;


			}
		};
	}

	/**
	 * Configures the WebView with JavaScript on and cookies cleared, then loads the card widget
	 * page built from scriptUrl, widgetKey and transactionId. The second WebChromeClient replaces
	 * the first, so page console messages go to the log.
	 */
	private void loadPaymentWidget() {
		paymentWebView.setWebChromeClient(new WebChromeClient());
		paymentWebView.getSettings().setJavaScriptEnabled(true);
		MGDUtils.clearCookies(this);
		paymentWebView.setWebViewClient(createWebViewClient());
		paymentWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				// Log console messages from the WebView
				Log.d("WebViewConsole", consoleMessage.message());
				return true; // Return true to consume the message
			}
		});
		Log.e( "browser",paymentWebView.getSettings().getUserAgentString());


		String paymentWidget = "<html lang=\"en\">\n" +
				" \n" +
				"  <head>\n" +
				"    <meta charset=\"UTF-8\">\n" +
				"    <title>PowerBoard Widget Example - Card Payments</title>\n" +
				"    <style>\n" +
				"    iframe {\n" +
				"        border: 0;\n" +
				"        width: 100%;\n" +
				"        height: 400px;\n" +
				"    }\n" +
				"    </style>\n" +
				"  </head>\n" +
				"  <body>\n" +
				"    <!-- Container for PowerBoard Widget -->\n" +
				"    <div id=\"widget\"></div>\n" +
				"    <script\n" +
				"      src='"+scriptUrl+"'\"></script>\n" +
				"    <script>\n" +
				"    var widget = new cba.HtmlWidget('#widget', '"+widgetKey+"', 'not_configured');\n" +
				" \n" +
				"    widget.onFinishInsert('input[name=\"payment_source\"]', \"payment_source\");\n" +
				"    widget.setEnv('production_cba');\n" +
				"    widget.useAutoResize();\n" +
				"    widget.setFormElements([\n" +
				"            {\n" +
				"                field: 'card_ccv*'\n" +
				"            }\n" +
				"\t\t]);\n" +
				"    widget.setTexts({submit_button: \"Pay Now\"});\n" +
				"    widget.setStyles({background_color: \"#FFFFFF\", border_color: \"#000000\", button_color: \"#722047\"});\n" +
				" \n" +
				"widget.setRefId('"+transactionId+"');\n" +
				"var timezoneOffset = new Date().getTimezoneOffset();\n" +
				"var browserDetails = {\n" +
				"            browserName: navigator.appCodeName, // Browser name\n" +
				"            javaEnabled: navigator.javaEnabled().toString(), // Java enabled\n" +
				"            language: navigator.language || navigator.userLanguage, // Language\n" +
				"            screenWidth: screen.width.toString(), // Screen width\n" +
				"            screenHeight: screen.height.toString(), // Screen height\n" +
				"            colorDepth: screen.colorDepth.toString(),\n" +
				"            timeZone: timezoneOffset.toString(), \n" +
				"        };\n" +
				"    widget.load();\n" +
				" \n" +
				"    widget.on(\"finish\", function(data) {\n" +
				"        console.log(\"Widget Response\", data);\n" +
				"        // Send the data to Android\n" +
				"window.location.href = 'gatewaysdk://powerboard?status=completed&data=' + encodeURIComponent(JSON.stringify(data)) + '&browserDetails=' + encodeURIComponent(JSON.stringify(browserDetails));" +
				"});\n" +
				"      // Log navigator.appCodeName\n" +
				"      console.log('BrowserDetails: ', JSON.stringify(browserDetails));\n" +
				"    </script>\n" +
				"  </body>\n" +
				"</html>";
		// A null base URL makes the page load as about:blank.
		paymentWebView.loadDataWithBaseURL(null, paymentWidget, "text/html", "UTF-8", null);
	}
	private void load3dsChallenge(String paymentToken) {
		paymentWebView.setVisibility( View.VISIBLE);
		paymentWebView.getSettings().setJavaScriptEnabled(true);
		MGDUtils.clearCookies(this);
		// Blocks plain HTTP content inside the challenge page.
		paymentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		paymentWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onConsoleMessage(String message, int lineNumber, String sourceID) {
				Log.d("WebView", message + " -- From line " + lineNumber + " of " + sourceID);
			}
		});

		paymentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				Log.d("WebView", "Page finished loading: " + url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Log.e("WebView", "Error: " + description);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Check for the 3DS authentication result
				Log.d("URLS",url);
				// Any URL other than the 3DS result link cancels the payment.
				if (url.startsWith("gatewaysdk://powerboard?3dsAuthentication")) {
					try {
						// Parse query parameters
						Uri uri = Uri.parse(url);
						String encodedData = uri.getQueryParameter("data");

						// Decode the data parameter
						String decodedData = URLDecoder.decode(encodedData, "UTF-8");

						// Parse the data as JSON
						JSONObject dataJson = new JSONObject(decodedData);
						// Both keys must be present; a missing one throws JSONException, which
						// cancels the payment below.
						authStatus = dataJson.getString("status");
						chargeAuthId = dataJson.getString("charge_3ds_id");
						Log.e( "status",authStatus);
						String status = authStatus;


						// Authenticated states charge the card, and rejected or unsupported states
						// cancel. A pending pre-authentication restarts 3DS once; for example,
						// pending then pending again first calls startThreeDsAuth and clears
						// retryAllowed, and then cancels. Any other status leaves the challenge
						// page open.
						switch (status) {
							case "authenticated":
							case "pre-authenticated":
								createCharge("SUCCESS");

								break;

							case "not_authenticated":
							case "authentication_not_supported":
								cancelPayment();
								break;
							case "pre_authentication_pending":
								if(retryAllowed) {
									startThreeDsAuth(vaultToken, customerReference);
									retryAllowed = false;
								}else
									cancelPayment();
								break;

							default:
								break;
						}



					} catch (UnsupportedEncodingException | JSONException e) {
						cancelPayment();
					}
				} else {
					cancelPayment();
				}
				return true;
			}
		});
		String jsScript = "<html><head>" +
				"<script src='" + scriptUrl + "'\"></script>" +
				"</head><body>" +
				"<div id=\"widget-3dsecure\"></div>" +
				"<script>" +
				"var canvas = new cba.Canvas3ds('#widget-3dsecure', '" + paymentToken + "');" +
				"canvas.load();" +
				"canvas.on(\"chargeAuthSuccess\", function(data) {\n" +
				"console.log(\"Auth success\");\n" +
				"console.log(data);\n" +
				"window.location.href = `gatewaysdk://powerboard?3dsAuthentication=authenticated&data=${JSON.stringify(data)}`;\n" +
				"});\n" +
				"canvas.on(\"chargeAuthReject\", function(data) {\n" +
				"console.log(\"Auth rejected\");\n" +
				"console.log(data);\n" +
				"window.location.href = `gatewaysdk://powerboard?3dsAuthentication=rejected&data=${JSON.stringify(data)}`;\n" +
				"});" +
				"</script>" +
				"</body></html>";



		paymentWebView.loadDataWithBaseURL(null, jsScript, "text/html", "UTF-8", null);
	}

	/**
	 * Returns RESULT_CANCELED with an empty intent and closes. It is reached from failed API steps
	 * and from rejected authentication.
	 */
	private void cancelPayment() {
		Intent resultData = new Intent();
		setResult(Activity.RESULT_CANCELED, resultData);
		finish();
	}

	/**
	 * Dismiss errors, such as the window already being gone, are caught and logged.
	 */
	public void hideProgress() {
		try {
			progressDialog3.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDialogCancel() {

	}

	/**
	 * Show errors are caught and logged, in the same way as in hideProgress.
	 */
	public void showProgress3() {
		try {
			progressDialog3.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDialogOk() {
		finish();
	}

	@Override
	public void onPaymentSuccess(String paymentId, PaymentData paymentData) {

	}

	@Override
	public void onPaymentError(int code, String response, PaymentData paymentData) {

	}

	@Override
	public void hideLoading() {

	}
}
