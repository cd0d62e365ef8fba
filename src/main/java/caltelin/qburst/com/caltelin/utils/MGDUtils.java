/*
 * Static helpers shared by the app's screens cover date formatting and UTC-to-local conversion,
 * URL building from stored location and session values, Geocoder lookups, form-field validation,
 * dialogs and alerts, and keyboard and fragment handling. Most helpers read or write entries
 * through PreferenceStore. The stored location keys (with the "Used gps location" flag selecting
 * the newer pair), the session token and the global ID are therefore state shared by the URL
 * builders, isLoggedIn, getLinkedAccounts and clearSessionData. Two static CustomAlert fields each
 * keep the most recent general or offline alert. Showing a new alert of the same kind closes the
 * previous one, and dismissAlerts closes both. The validators set an error on a failing field,
 * move focus to it and return a boolean, so callers can stop at the first bad field.
 */
package caltelin.qburst.com.caltelin.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsDataFragment;
import caltelin.qburst.com.caltelin.fragments.CustomOrdersFragment;
import caltelin.qburst.com.caltelin.fragments.InvoiceListFragment;
import caltelin.qburst.com.caltelin.fragments.MySchemesDataFragment;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.widgets.ConfirmDialog;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomAutoCompleteView;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.CustomListDisplay;
import caltelin.qburst.com.caltelin.widgets.EnableAlertDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import enums.DateFormatPattern;
import payment.PaymentGateway;

public class MGDUtils{
    /**
     * Created eagerly when the class loads. getGson still recreates it lazily if it has been set
     * to null, so callers get an instance either way.
     */
    private static Gson gson = new Gson();

    public static String formatTodayByPattern(DateFormatPattern pattern) {
        // Formats the current moment, time included, with the pattern carried by the enum
        // constant. The pattern's own fields decide whether only the date or also the time
        // appears.
        return formatDate(pattern.getPattern(), getCurrentDate());
    }

    public static String formatNowByPattern(DateFormatPattern pattern) {
        return formatDate(pattern.getPattern(), getCurrentDate());
    }

    /**
     * Builds a picker that opens on yesterday's day of the month and cannot go past yesterday. The
     * listener receives the picked year, zero-based month and day.
     */
    public static DatePickerDialog createDatePickerMaxYesterday(Context context, DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar today = Calendar.getInstance();
        final int currentYear = today.get(Calendar.YEAR);
        final int currentMonth = today.get(Calendar.MONTH);
        final int currentDay = today.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so the month
        // value is passed through unchanged.
        final DatePickerDialog dateOfBirthPicker = new DatePickerDialog(context, dateSetListener, currentYear, currentMonth, currentDay - 1);
        // Moves the calendar back one day while keeping the current time of day. That instant, in
        // epoch milliseconds, becomes the latest selectable date.
        today.add(Calendar.DAY_OF_MONTH, -1);
        dateOfBirthPicker.getDatePicker().setMaxDate(today.getTime().getTime());
        return dateOfBirthPicker;
    }

    /**
     * Builds the feedback page address with the stored coordinates. The global ID is added only
     * when a session token is present.
     */
    public static String getFeedbackUrl(Context context) {
        String latitude = PreferenceStore.getInstance(context).getString("Latitude");
        String longitude = PreferenceStore.getInstance(context).getString("Longitude");
        // When the GPS flag is set, the "New latitude"/"New longitude" pair replaces the default
        // stored coordinates. buildUrlWithLocation and buildWebViewUrl use the same selection.
        if (PreferenceStore.getInstance(context).getBoolean("Used gps location")) {
            latitude = PreferenceStore.getInstance(context).getString("New latitude");
            longitude = PreferenceStore.getInstance(context).getString("New longitude");
        }
        String feedBackUrl = "https://customerapp.example/feedback/?latitude="
                + latitude + "&longitude=" + longitude;
        if(isLoggedIn(context)){
            feedBackUrl = feedBackUrl + "&global_id=" + getGlobalId(context);
        }
        Log.v("Feedback URL", feedBackUrl);
        return feedBackUrl;
    }

    /**
     * Reformats a compact "ddMMyyyy" string into "dd-MM-yyyy". formatDateDdMMyyyy produces the
     * input form, so the two methods round-trip. Input that does not parse returns an empty string
     * after logging.
     */
    public static String convertDateToDisplay(String date){
        SimpleDateFormat oldFormat = new SimpleDateFormat("ddMMyyyy");
        try {
            Date oldDate = oldFormat.parse(date);
            // The same formatter is reused: the parsed Date is kept and only the pattern is
            // switched for output.
            oldFormat.applyPattern("dd-MM-yyyy");
            return oldFormat.format(oldDate);
        } catch (ParseException e){
            Log.d("Parser", e.toString());
        }
        return "";

    }

    /**
     * Uses the device's default locale and time zone, so the same Date can format differently on
     * devices set to other zones.
     */
    public static String formatDate(String pattern, Date date) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    public static String getGlobalId(Context context) {
        return PreferenceStore.getInstance(context).getString("Global ID");
    }


    /**
     * Reverse-geocodes the stored default coordinates (the GPS override pair is not consulted) and
     * returns the first address's country code. It falls back to "IN" whenever a lookup step fails
     * or yields nothing usable.
     */
    public static String getCountryCode(Context context) {
        String countryCode = "IN";
        try {
            String latitude = PreferenceStore.getInstance(context).getString("Latitude");
            String longitude = PreferenceStore.getInstance(context).getString("Longitude");
            // An empty stored coordinate passes this null check, but Double.parseDouble then
            // throws. The catch below turns that into the fallback code.
            if (latitude != null && longitude != null) {
                Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
                // Geocoder.getFromLocation is a synchronous lookup that can use the network, so
                // this call blocks the calling thread until it returns or fails.
                List<Address> lstAddress = geoCoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
                if (lstAddress != null) {
                    if (lstAddress.size() > 0) {
                        String geocodedCode = lstAddress.get(0).getCountryCode();
                        // Accepts the geocoded code only if it consists of letters alone. Anything
                        // else keeps the fallback value.
                        if (geocodedCode != null && geocodedCode.matches("^[a-zA-Z]*$")) {
                            countryCode = geocodedCode;
                        }
                    }
                }

            }
        } catch (Exception e) {

            Log.e("IOException", "Unable connect to GeoCoder", e);
        }
        return countryCode;
    }

    /**
     * Returns a two-element array: index 0 holds the country name and index 1 the administrative
     * area of the first geocoded address. An element stays empty when the lookup fails or that
     * part is absent, so callers can index both slots without null checks.
     */
    public static String[] getCountryAndAdminArea(Context context){
        String[] strings = new String[]{"",""};
        try {
            String latitude = PreferenceStore.getInstance(context).getString("Latitude");
            String longitude = PreferenceStore.getInstance(context).getString("Longitude");
            if (latitude != null && longitude != null) {
                Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
                List<Address> lstAddress = geoCoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
                if (lstAddress != null) {
                    if (lstAddress.size() > 0) {
                        if(lstAddress.get(0).getCountryName() != null){
                            strings[0] = lstAddress.get(0).getCountryName();
                        }

                        if(lstAddress.get(0).getAdminArea() != null){
                            strings[1] = lstAddress.get(0).getAdminArea();
                        }

                    }
                }

            }
        } catch (Exception e) {

            Log.e("IOException", "Unable connect to GeoCoder", e);
        }
        return strings;
    }

    /**
     * Returns the stored badge count, with a stored "0" turned into an empty string so no zero
     * badge is shown. A null or empty value is returned as is.
     */
    public static String getNotificationCount(Context context) {
        String notificationCount = PreferenceStore.getInstance(context).getString("Notification count");
        if (notificationCount != null) {
            // The empty check guards parseInt, which would otherwise throw on an empty string. A
            // stored value that is not an integer still makes parseInt throw NumberFormatException
            // out of this method.
            if (!notificationCount.isEmpty() &&
                    Integer.parseInt(notificationCount) == 0) {
                notificationCount = "";
            }
        }
        return notificationCount;
    }

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Reads the default display's size in pixels through WindowManager. The height is size.y;
     * getScreenWidth below reads size.x the same way.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Reports whether any substring looks like a tag: a "<", then any run of double-quoted text,
     * single-quoted text or characters other than quotes and ">", then ">". For example, "a <b> c"
     * matches and "a < b" does not, because it has no closing ">".
     */
    public static boolean containsHtmlTags(final String text)
    {
        final String REGEXP = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
        // The pattern is compiled again on every call.
        final Pattern PATTERN = Pattern.compile(REGEXP);
        return PATTERN.matcher(text).find();
    }

    /**
     * Holds the alert shown by showStoredAlert, so the next call, or dismissAlerts, can close it
     * before another appears.
     */
    static CustomAlert alert;
    /**
     * Holds the alert shown by showNoInternetAlert, so repeated connectivity failures replace one
     * alert instead of stacking new ones.
     */
    static CustomAlert offlineAlert;

    /**
     * Closes whichever stored alerts exist. A field still points at its alert after dismissal, so
     * later calls dismiss the same dialog again.
     */
    public static void dismissAlerts() {
        if (alert != null) {
            alert.dismiss();
        }
        if (offlineAlert != null) {
            offlineAlert.dismiss();
        }
        if (alert != null) {
            alert.dismiss();
        }
    }

    /**
     * Hides the soft keyboard for the focused view's window. With no focused view, getCurrentFocus
     * returns null and the resulting NullPointerException is logged, so the call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    0);
        } catch (NullPointerException npe) {
            Log.v("HideKeyboard", npe.toString());
        }
    }


    /**
     * Returns true when every character is a letter or a plain space, and stops at the first other
     * character. An empty string returns true, so callers that need a value must check for
     * emptiness separately. For example, "Anna Marie" returns true and "O'Neil" returns false.
     */
    public static boolean isAlphabeticOnly(String s) {
        boolean output = true;
        char[] c = s.toCharArray();
        for (char x : c) {
            if (isNonAlphabeticChar(x)) {
                output = false;
                break;
            }
        }
        return output;
    }



    /**
     * Treats a network that is still connecting as available. The method returns false only when
     * there is no active network or the active one is neither connected nor connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return !((activeNetwork == null) || !activeNetwork.isConnectedOrConnecting());
    }


    /**
     * A plain space is exempt, so names with spaces pass isAlphabeticOnly. Character.isAlphabetic
     * accepts letters from any script, not only ASCII.
     */
    public static boolean isNonAlphabeticChar(char c) {
        final String ALPHABETS = " ";
        return c != ALPHABETS.charAt(0) && !Character.isAlphabetic(c);
    }

    public static boolean getUpdateCheckStatus(Context context) {
        return PreferenceStore.getInstance(context).getBoolean("UPDATE CHECK STATUS");
    }


    /**
     * Null-safe emptiness check used by the URL, date and linked-account helpers. Whitespace-only
     * strings count as not empty.
     */
    public static boolean isNotEmpty(String string) {
        return string != null && !string.isEmpty();
    }


    /**
     * Opens the URL in whatever app handles ACTION_VIEW. A null or empty URL is ignored, and a
     * failure to start the activity, such as no matching app, is only logged.
     */
    public static void openUrl(Context context, String url) {
        if (url != null && !url.isEmpty()) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            } catch (Exception e) {
                Log.e("Intent.ACTION_VIEW,", e.toString());
            }
        }
    }

    /**
     * The context must be an Activity, because the cast runs before the instanceof check and any
     * other Context throws ClassCastException. Activities that are not BaseActivity are ignored
     * silently.
     */
    public static void sendToBaseActivity(Context context, String message) {
        Activity mainActivity = (Activity) context;
        if (mainActivity instanceof BaseActivity) {
            ((BaseActivity) mainActivity).handleHomeAction(message);
        }
    }

    /**
     * Truncates a Date to midnight of the same day in the default time zone. For example,
     * 14:35:20.123 becomes 00:00:00.000, which lets dates from the same day compare equal.
     */
    public static Date stripTime(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }



    /**
     * Returns the value saved by storeAndroidId, so that method must have run earlier for this to
     * return an ID.
     */
    public static String getAndroidSecureId(Context context) {
        return PreferenceStore.getInstance(context).getString("Android secure id");
    }



    public static void setGlobalId(Context context, String value) {
        PreferenceStore.getInstance(context).putString("Global ID", value);
    }

    /**
     * Marks tab1 as selected: white text and, only when both tabs are visible, the indicator
     * drawable under it. tab2's drawables are cleared and its text gets the inactive colour.
     * highlightSecondTab is the mirror image.
     */
    public static void highlightFirstTab(Context context, FontTextView tab1, FontTextView tab2) {
        if (tab1.getVisibility() == View.VISIBLE && tab2.getVisibility() == View.VISIBLE) {
            // setCompoundDrawablesWithIntrinsicBounds sizes the drawable from its own bounds, so
            // no explicit bounds are needed for it to appear below the text.
            tab1.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    context.getResources().getDrawable(R.drawable.online_instore_image));
        }
        tab2.setCompoundDrawables(null, null, null, null);
        tab1.setTextColor(context.getResources().getColor(R.color.white));
        tab2.setTextColor(context.getResources().getColor(R.color.input_line));
    }

    public static void setUpdateCheckStatus(Context context, boolean status) {
        PreferenceStore.getInstance(context).putBoolean("UPDATE CHECK STATUS", status);
    }


    public static void highlightSecondTab(Context context, FontTextView tab1, FontTextView tab2) {
        if (tab1.getVisibility() == View.VISIBLE && tab2.getVisibility() == View.VISIBLE) {
            tab2.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    context.getResources().getDrawable(R.drawable.online_instore_image));
        }
        tab1.setCompoundDrawables(null, null, null, null);
        tab1.setTextColor(context.getResources().getColor(R.color.input_line));
        tab2.setTextColor(context.getResources().getColor(R.color.white));
    }


    /**
     * Shows a non-cancelable confirmation dialog whose message is the phone number. OK opens the
     * dialer with the number prefilled through ACTION_DIAL, which does not place the call itself.
     * Cancel does nothing.
     */
    public static void showCallConfirmation(final Context context, final String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", context.getString(R.string.dialler_confirm));
        bundle.putString("alertText", phoneNumber);
        bundle.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(context, new CustomDialog.DialogListener() {
            @Override
            public void onDialogCancel() {
            }

            @Override
            public void onDialogOk() {
                try {
                    String uri = "tel:" + phoneNumber;
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(uri));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, bundle);
    }

    /**
     * Attaches a watcher to one field that runs on each of its text changes. It loops over the
     * listed fields to check for empty text and sets the button's button_bg background.
     */
    public static void bindButtonToFields(final EditText editText, final List<EditText> editTextList, final Button button, final Context context) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                boolean isFormValid = true;
                for (EditText editText : editTextList) {
                    if (editText.getText().toString().isEmpty()) {
                        isFormValid = false;
                    }
                }
                button.setBackground(ContextCompat.getDrawable(context, R.drawable.button_bg));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public static void sendEmail(Context context, String emailId) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The address goes in the "to" query parameter of a mailto URI with empty subject and
            // body. The chooser lets the user pick a mail app, and any launch failure is only
            // printed.
            intent.setData(Uri.parse("mailto:?subject=&body=&to=" + emailId));
            context.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks that the auto-complete field has non-blank text. If it does not, focus moves to it
     * and the view's own configured error message is shown. The return value is recomputed from
     * the text after these side effects.
     */
    public static boolean validateAutoComplete(CustomAutoCompleteView view) {
        if (view.getText().toString().trim().length() == 0) {
            // Clearing focus first means the following requestFocus is a real focus change even
            // when the field already held focus.
            if (view.hasFocus()) {
                view.clearFocus();
            }
            view.requestFocus();
            view.setError(view.getACError());
        }
        return view.getText().toString().trim().length() > 0;
    }

    /**
     * Shows a copy of hiddenName capped at 40 characters plus "..." in the first view, and the
     * full offerName in the second. A 45-character name becomes 43 characters; a 40-character one
     * is unchanged. A null hiddenName throws.
     */
    public static void setTruncatedText(String hiddenName, String offerName, FontTextView problemLisTextViewHidden, FontTextView problemLisTextViewActual) {
        hiddenName = hiddenName.length() > 40 ? hiddenName.substring(0, 40) + "..." : hiddenName;
        problemLisTextViewHidden.setText(hiddenName);
        problemLisTextViewActual.setText(offerName);
    }

    /**
     * Same blank-check flow as validateAutoComplete, except the error text comes from
     * setFieldError. The field therefore has to be a CustomFontEditText or a CustomACTextView.
     */
    public static boolean validateEditTextNotEmpty(EditText view) {
        if (view.getText().toString().trim().length() == 0) {
            if (view.hasFocus()) {
                view.clearFocus();
            }
            view.requestFocus();
            setFieldError(view);

        }
        return view.getText().toString().trim().length() > 0;
    }

    /**
     * Returns false from onTouch so the touched view still handles the event normally. Pulling
     * focus onto the view moves it away from any text field before the keyboard is hidden.
     */
    public static void setHideKeyboardOnTouch(Activity activity, final View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                view.requestFocus();
                MGDUtils.hideKeyboard(activity);
                return false;
            }

        });
    }


    /**
     * Blank-check variant that takes the error text from the caller rather than from the view.
     */
    public static boolean validateRequired(EditText view, String error) {
        if (view.getText().toString().trim().length() == 0) {
            if (view.hasFocus()) {
                view.clearFocus();
            }
            view.requestFocus();
            view.setError(error);
        }
        return view.getText().toString().trim().length() > 0;
    }

    public static void showBothViews(FontTextView tab1, FontTextView tab2) {
        tab1.setVisibility(View.VISIBLE);
        tab2.setVisibility(View.VISIBLE);
    }

    public static boolean isLocationEnabled(Context context) {
        return PreferenceStore.getInstance(context).getBoolean("Location Status");
    }


    /**
     * Replaces the container's content with the fragment unless a fragment of the same simple
     * class name is already shown there. In that case it forwards the linked account to each
     * non-null data fragment instead. Callers pass null for fragments that should not be notified.
     */
    public static void replaceOrUpdateFragment(final Fragment fragment,
                                               FragmentManager fragmentManager, int resId,
                                               LinkedAccountsModel linkedAccountsModel,
                                               AdvancePaymentsDataFragment advancePaymentsDataFragment, MySchemesDataFragment mySchemesDataFragment,
                                               CustomOrdersFragment customOrdersFragment,
                                               InvoiceListFragment invoiceListFragment) {
        Fragment fragmentVisible = fragmentManager.findFragmentById(resId);
        String backStateName = fragment.getClass().getSimpleName();
        // Comparison is by simple class name, so the fragment is replaced only when the type
        // changes and a new instance of the same type is never swapped in.
        if (fragmentVisible == null || !backStateName.equals(fragmentVisible.getClass().getSimpleName())) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(resId, fragment);
            // The class name doubles as the back-stack entry name, so the transaction can later be
            // found or popped by that name.
            ft.addToBackStack(backStateName);
            ft.commit();
            // Runs the committed transaction immediately, so the new fragment is attached when
            // this method returns rather than on a later frame.
            fragmentManager.executePendingTransactions();
        } else {
            if (advancePaymentsDataFragment != null) {
                advancePaymentsDataFragment.onAccountLinked(linkedAccountsModel);
            }
            if (mySchemesDataFragment != null) {
                mySchemesDataFragment.onLinkedAccountChanged(linkedAccountsModel);
            }
            if (customOrdersFragment != null) {
                customOrdersFragment.onLinkedAccountSelected(linkedAccountsModel);
            }
            if (invoiceListFragment != null) {
                invoiceListFragment.onLinkedAccountSelected(linkedAccountsModel);
            }
        }
    }

    /**
     * Maps a gateway name to the matching PaymentGateway constant's toString. The match is exact
     * and case-sensitive. An unknown name prints the exception and returns an empty string.
     */
    public static String getEnumName(String gatewayName) {
        String output = "";
        try {
            output = PaymentGateway.valueOf(gatewayName).toString();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Shows a CustomDialog configured from a bundle with the "alertTitle", "alertText" and "Is
     * cancelable" keys. A missing boolean key reads as false, so the dialog is not cancelable
     * unless the bundle says so.
     */
    public static void showAlertFromBundle(Context context, CustomDialog.DialogListener dialogListener, Bundle bundle) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setListener(dialogListener);
        dialog.setTitle(bundle.getString("alertTitle"));
        dialog.setMessage(bundle.getString("alertText"));
        dialog.setCancelable(bundle.getBoolean("Is cancelable"));
        dialog.show();
    }

    /**
     * True when either a city name or a default latitude is stored.
     */
    public static boolean hasLocationOrCity(Context context) {
        return (!PreferenceStore.getInstance(context).getString("User's city").isEmpty() ||
                !PreferenceStore.getInstance(context).getString("Latitude").isEmpty());
    }

    /**
     * Shows a CustomDialog with the given title and text. Cancelability is turned off after show()
     * is called, not before.
     */
    public static void showAlert(Context context, CustomDialog.DialogListener dialogListener, String title, String text) {
        CustomDialog errorAlert = new CustomDialog(context);
        errorAlert.setListener(dialogListener);
        errorAlert.setTitle(title);
        errorAlert.setMessage(text);
        errorAlert.show();
        errorAlert.setCancelable(false);
    }


    /**
     * The login state is defined only by whether a non-empty session token is stored.
     * clearSessionData removes that token.
     */
    public static boolean isLoggedIn(Context context) {
        return !(PreferenceStore.getInstance(context).getString("Session Token").isEmpty());
    }

    /**
     * Always shows a non-cancelable dialog with its cancel control hidden, whatever value is
     * passed in isCancelable.
     */
    public static void showAlertNotCancelable(Context context, CustomDialog.DialogListener dialogListener, String title, String text, Boolean isCancelable) {
        CustomDialog errorAlert = new CustomDialog(context);
        errorAlert.setCancelable(false);
        errorAlert.setListener(dialogListener);
        errorAlert.setTitle(title);
        errorAlert.setMessage(text);
        errorAlert.setCancelVisible(Boolean.FALSE);
        errorAlert.show();
    }


    /**
     * Compares the two fields' full text, untrimmed. On a mismatch both fields are cleared and the
     * error and focus go to the first field, so the user re-enters both.
     */
    public static boolean passwordsMatch(EditText editText1, EditText editText2) {
        boolean passwordsMatching = editText1.getText().toString().equals(editText2.getText().toString());
        if (!passwordsMatching) {
            editText2.setText("");
            editText1.setText("");
            editText1.requestFocus();
            editText1.setError("Password mismatch");
        }
        return passwordsMatching;
    }

    /**
     * Same bundle keys as showAlertFromBundle, but shows a ConfirmDialog instead of a
     * CustomDialog.
     */
    public static void showCustomAlert(Context context, CustomDialog.DialogListener dialogListener, Bundle bundle) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setListener(dialogListener);
        dialog.setTitle(bundle.getString("alertTitle"));
        dialog.setMessage(bundle.getString("alertText"));
        dialog.setCancelable(bundle.getBoolean("Is cancelable"));
        dialog.show();
    }

    /**
     * Removes the stored session and profile entries, including the token that isLoggedIn and
     * buildWebViewUrl check and the global ID added to URLs. The location entries are left in
     * place.
     */
    public static void clearSessionData(Context context) {
        PreferenceStore.getInstance(context).remove("Session Token");
        PreferenceStore.getInstance(context).remove("Customer ID");
        PreferenceStore.getInstance(context).remove("User name");
        PreferenceStore.getInstance(context).remove("First Name");
        PreferenceStore.getInstance(context).remove("User's phone number");
        PreferenceStore.getInstance(context).remove("linked_accounts");
        PreferenceStore.getInstance(context).remove("Email");
        PreferenceStore.getInstance(context).remove("Global ID");
    }


    /**
     * Shows the strings in a full-style list dialog, with each row inflated from the contact_item
     * layout.
     */
    public static void showListDialog(Context context, List<String> list) {
        CustomListDisplay dialog = new CustomListDisplay(context, R.style.FragmentStyle);
        dialog.setContacts(list, R.layout.contact_item);
        dialog.show();
    }


    /**
     * Clears all WebView cookies. Passing null means no callback is wanted, and flush() writes the
     * cleared state to storage.
     */
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }



    /**
     * Shows an EnableAlertDialog built from the same bundle keys as the other bundle-driven
     * dialogs, reporting through an EnableAlertListener.
     */
    public static void showCustomChoiceAlert(Context context, CustomDialog.EnableAlertListener dialogListener, Bundle bundle) {
        EnableAlertDialog dialog = new EnableAlertDialog(context);
        dialog.setListener(dialogListener);
        dialog.setTitle(bundle.getString("alertTitle"));
        dialog.setMessage(bundle.getString("alertText"));
        dialog.setCancelable(bundle.getBoolean("Is cancelable"));
        dialog.show();
    }




    /**
     * Converts a UTC date and time to the local time zone and splits the result into date and time.
     *
     * @param date date in format dd-MM-yyyy or dd/MM/yyyy
     * @param time time in format HH:mm:ss
     * @return String array containing date in index zero and time in index one
     */
    public static String[] splitDateTimeUtc(String date, String time) {
        // Returned as is, with both slots null, when parsing fails or the formatted result has no
        // space. Callers should check the elements before use.
        String[] dateTime = new String[2];
        try {
            Locale locale = Locale.getDefault();
            String dateAndTime = date + " " + time;
            // The separator in the date part picks the parse pattern, so both slash and dash input
            // are accepted. The output keeps the same separator.
            String pattern = dateAndTime.contains("/") ?
                    "dd/MM/yyyy HH:mm:ss" : "dd-MM-yyyy HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            // Parsing in UTC treats the input as a UTC instant. Switching the same formatter to
            // the device zone before formatting produces local wall-clock text.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            TimeZone tz = Calendar.getInstance().getTimeZone();
            Date dateTimeUtc = sdf.parse(dateAndTime);
            sdf.setTimeZone(tz);
            String dateTimeLocal = dateTimeUtc != null ? sdf.format(dateTimeUtc) : "";
            // Splits on the single space between the date and time parts. For example, 23:30:00
            // UTC in a UTC+1 zone becomes 00:30:00 with the date moved to the next day.
            dateTime = isNotEmpty(dateTimeLocal) && dateTimeLocal.contains(" ") ?
                    dateTimeLocal.split(" ") : dateTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Any EditText that is neither a CustomFontEditText nor a CustomACTextView fails the cast
     * below with ClassCastException.
     */
    private static void setFieldError(EditText view) {
        String errorString;
        if (view instanceof CustomFontEditText) {
            errorString = ((CustomFontEditText) view).getETError();
        } else {
            errorString = ((CustomACTextView) view).getACError();
        }
        view.setError(errorString);
    }


    /**
     * Parses a date-only string as midnight UTC and formats it back in the device zone with the
     * same pattern. In zones behind UTC the result is the previous day; for example, at UTC-5
     * midnight UTC is 19:00 the day before. In zones ahead of UTC the date is unchanged.
     * Unparseable input yields an empty string.
     */
    public static String convertDateUtc(String date) {
        String dateTime = "";
        try {
            String pattern = date.contains("/") ? "dd/MM/yyyy" : "dd-MM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            TimeZone tz = Calendar.getInstance().getTimeZone();

            Date dateTimeUtc = sdf.parse(date);
            sdf.setTimeZone(tz);

            dateTime = dateTimeUtc != null ? sdf.format(dateTimeUtc) : "";
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateTime;
    }

    /**
     * Shows an alert with fixed update text and an update button. Touches outside do not close it,
     * and the dismiss listener is how callers learn the user responded.
     */
    public static void showUpdateAlert(Context context, CustomAlert.DismissListener dismissListener) {
        Bundle bundle = new Bundle();
        CustomAlert errorAlert = new CustomAlert(context);
        errorAlert.setCanceledOnTouchOutside(false);
        errorAlert.setDismissListener(dismissListener);
        bundle.putString("alertTitle", "Update info");
        bundle.putString("alertText", "A new version is available. Please update application");
        errorAlert.showUpdateButton();
        errorAlert.populate(bundle);
        errorAlert.show();
    }

    /**
     * Divides by the display density. For example, 100 px at density 2.0 gives 50 dp.
     */
    public static float pxToDp(Context context, float px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return px / displayMetrics.density;
    }


    /**
     * Closes any alert kept from an earlier call, shows the new one and keeps it in the static
     * field. It returns the alert so callers can also dismiss it themselves.
     */
    public static CustomAlert showStoredAlert(Context context, String title, String text) {
        if (alert != null) {
            alert.dismiss();
        }
        CustomAlert errorAlert;
        Bundle bundle = new Bundle();
        errorAlert = new CustomAlert(context);
        bundle.putString("alertTitle", title);
        bundle.putString("alertText", text);
        errorAlert.populate(bundle);
        errorAlert.show();
        alert = errorAlert;
        return errorAlert;
    }


    @SuppressLint("ParcelCreator")
    public static class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface typeface;
        public CustomTypefaceSpan(String family, Typeface type) { super(family); typeface = type; }

        @Override
        public void updateDrawState(TextPaint ds) { applyTypeface(ds, typeface); }

        @Override
        public void updateMeasureState(TextPaint paint) { applyTypeface(paint, typeface); }

        /**
         * Carries the bold or italic style of the surrounding text over to a typeface that lacks
         * it. With old = BOLD_ITALIC (3) and tf = BOLD (1), need = 3 & ~1 = 2, so only italic is
         * simulated, by skewing the text.
         */
        private void applyTypeface(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            // Text with no typeface set is treated as normal style (0), so nothing is simulated.
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            // Styles the new typeface lacks are simulated on the paint
            int need = oldStyle & ~tf.getStyle();
            if ((need & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((need & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }
    }

    /**
     * Uses the system resources rather than a Context, and truncates toward zero. For example, 3
     * dp at density 2.625 gives 7.875, which becomes 7 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Shows an alert with a dismiss listener. It is not kept in a static field, so dismissAlerts
     * does not close it.
     */
    public static CustomAlert showAlertWithListener(Context context, CustomAlert.DismissListener dismissListener, String title, String text) {
        CustomAlert errorAlert;
        Bundle bundle = new Bundle();
        errorAlert = new CustomAlert(context);
        errorAlert.setDismissListener(dismissListener);
        bundle.putString("alertTitle", title);
        bundle.putString("alertText", text);
        errorAlert.populate(bundle);
        errorAlert.show();
        return errorAlert;
    }

    /**
     * Appends the selected coordinates, the global ID when logged in and the geocoded country code
     * when one is found. The separator follows any existing query: "page" gets "?latitude=..." and
     * "page?a=1" gets "&latitude=...".
     */
    public static String buildUrlWithLocation(Context context, String baseUrl) {
        String latitude = PreferenceStore.getInstance(context).getString("Latitude");
        String longitude = PreferenceStore.getInstance(context).getString("Longitude");
        if (PreferenceStore.getInstance(context).getBoolean("Used gps location")) {
            latitude = PreferenceStore.getInstance(context).getString("New latitude");
            longitude = PreferenceStore.getInstance(context).getString("New longitude");
        }
        String url = baseUrl + (baseUrl.contains("?") ? "&" : "?") + "latitude=" + latitude + "&longitude=" + longitude;
        if (isLoggedIn(context)) {
            url = url + "&global_id=" + getGlobalId(context);
        }
        // This call runs a synchronous Geocoder lookup, so building the URL blocks until the
        // lookup returns or fails.
        String countryCode = getCountryCodeFromLatLng(context, latitude, longitude);
        if (countryCode != null) {
            url = url + "&country_id=" + countryCode;
        }
        return url;
    }

    /**
     * Replaces any earlier offline alert with a fresh one and keeps it in offlineAlert for the
     * next call or dismissAlerts.
     */
    public static void showNoInternetAlert(Context context) {
        if (offlineAlert != null) {
            offlineAlert.dismiss();
        }
        CustomAlert errorAlert;
        Bundle bundle = new Bundle();
        errorAlert = new CustomAlert(context);
        bundle.putString("alertTitle", "Not connected to internet");
        bundle.putString("alertText", "Make sure that Wi-Fi or mobile data is turned " +
                "on, then try again");
        errorAlert.populate(bundle);
        errorAlert.show();
        offlineAlert = errorAlert;
    }



    /**
     * Always appends "?", so the base URL must not already contain a query string. A null URL
     * returns null without reading any preferences.
     */
    public static String buildWebViewUrl(Context context, String finalUrl) {
        if (finalUrl == null) {
            return null;
        }
        String latitude = PreferenceStore.getInstance(context).getString("Latitude");
        String longitude = PreferenceStore.getInstance(context).getString("Longitude");
        if (PreferenceStore.getInstance(context).getBoolean("Used gps location")) {
            latitude = PreferenceStore.getInstance(context).getString("New latitude");
            longitude = PreferenceStore.getInstance(context).getString("New longitude");
        }
        // A logged-in session sends the stored account fields and session token as query
        // parameters. A logged-out one sends only the source and coordinates, plus a geocoded
        // country code when found.
        if (!PreferenceStore.getInstance(context).getString("Session Token").isEmpty()) {
            finalUrl = finalUrl + "?"
                    + "source=app"
                    + "&ukey=" + PreferenceStore.getInstance(context).getString("Email")
                    + "&umkey=" + PreferenceStore.getInstance(context).getString("Customer ID")
                    + "&ulkey=" + getGlobalId(context)
                    + "&uccode=" + PreferenceStore.getInstance(context).getString("Country Name Code")
                    + "&tkey=" + PreferenceStore.getInstance(context).getString("Session Token")
                    + "&latitude=" + latitude
                    + "&longitude=" + longitude;
        } else {
            finalUrl = finalUrl + "?" +
                    "source=app"
                    + "&latitude=" + latitude
                    + "&longitude=" + longitude;
            String countryCode = getCountryCodeFromLatLng(context, latitude, longitude);
            if (countryCode != null) {
                finalUrl = finalUrl + "&country_id=" + countryCode;
            }
        }
        return finalUrl;
    }


    /**
     * Reads the platform's ANDROID_ID setting and saves it for getAndroidSecureId to return later.
     */
    public static void storeAndroidId(Context context) {
        String androidSecureId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        PreferenceStore.getInstance(context).putString("Android secure id", androidSecureId);
    }


    /**
     * Produces the compact form that convertDateToDisplay accepts as input.
     */
    public static String formatDateDdMMyyyy(Date date) {
        return new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(date);
    }

    /**
     * Trims, then requires the platform email pattern and rejects any address containing "+".
     */
    public static boolean validateEmail(EditText view) {
        String emailAddress = view.getText().toString().trim();
        boolean valid = (Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
                && !emailAddress.contains("+"));
        if (!valid) {
            view.requestFocus();
            view.setError("Enter valid email");
        }

        return valid;
    }

    /**
     * Returns the stored linked accounts that have a non-empty customer ID, global ID, name and
     * phone number. Qualifying primary accounts come first, then the others, with the stored order
     * kept within each group.
     */
    public static List<LinkedAccountsModel> getLinkedAccounts(Context context) {
        List<LinkedAccountsModel> linkedAccountsModels = new ArrayList<>();
        List<LinkedAccountsModel> linkedAccountsModelList =
                PreferenceStore.getInstance(context).getLinkedAccountList("linked_accounts");
        if (linkedAccountsModelList != null && !linkedAccountsModelList.isEmpty()) {
            String mainAccountId = "";
            for (int i = 0; i < linkedAccountsModelList.size(); i++) {
                if (linkedAccountsModelList.get(i).isPrimary() &&
                        MGDUtils.isNotEmpty(linkedAccountsModelList.get(i).getCustomerId()) &&
                        MGDUtils.isNotEmpty(linkedAccountsModelList.get(i).getGlobalId()) &&
                        MGDUtils.isNotEmpty(linkedAccountsModelList.get(i).getName()) &&
                        MGDUtils.isNotEmpty(linkedAccountsModelList.get(i).getPhoneNo())) {
                    // Only the first qualifying primary account's global ID is kept, even if
                    // several are marked primary.
                    if (!MGDUtils.isNotEmpty(mainAccountId)) {
                        mainAccountId = linkedAccountsModelList.get(i).getGlobalId();
                    }
                    linkedAccountsModels.add(linkedAccountsModelList.get(i));
                }
            }

            for (int i = 0; i < linkedAccountsModelList.size(); i++) {
                if (!linkedAccountsModelList.get(i).isPrimary() &&
                        MGDUtils.isNotEmpty(linkedAccountsModelList.get(i).getCustomerId()) &&
                        MGDUtils.isNotEmpty(linkedAccountsModelList.get(i).getGlobalId()) &&
                        MGDUtils.isNotEmpty(linkedAccountsModelList.get(i).getName()) &&
                        MGDUtils.isNotEmpty(linkedAccountsModelList.get(i).getPhoneNo())) {
                    linkedAccountsModels.add(linkedAccountsModelList.get(i));
                }
            }
            // Stores that global ID whenever the stored list is non-empty. If no primary
            // qualifies, the Global ID entry is overwritten with an empty value. getGlobalId and
            // the URL builders read this entry.
            setGlobalId(context, mainAccountId);
        }
        return linkedAccountsModels;
    }

    /**
     * Applies isAlphabeticOnly to the trimmed text. Because an empty string passes, an emptiness
     * check is still needed separately.
     */
    public static boolean validateName(EditText view) {
        if (MGDUtils.isAlphabeticOnly(view.getText().toString().trim())) {
            return true;
        } else {
            view.requestFocus();
            view.setError("Enter valid name.");
            return false;
        }
    }

    /**
     * The screen width in pixels divided by 2.7; for example, 1080 px gives 400.0.
     */
    public static double getScaledWidth(Context context) {
        return MGDUtils.getScreenWidth(context) / 2.7;
    }

    /**
     * Checks only the first field against the minimum length constant. On failure it clears both
     * fields and reports the error on the first.
     */
    public static boolean validatePasswordLength(EditText editText1, EditText editText2) {
        boolean longEnough = editText1.getText().toString().length() >= MGDConstants.MIN_PASSWORD_LENGTH;
        if (!longEnough) {
            editText2.setText("");
            editText1.setText("");
            editText1.requestFocus();
            editText1.setError("Password too short.");
        }
        return longEnough;
    }

    /**
     * Opens the picker on today and sets the minimum to the current instant, so dates before today
     * cannot be picked.
     */
    public static DatePickerDialog createDatePickerMinToday(Context context, DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar today = Calendar.getInstance();
        final int currentYear = today.get(Calendar.YEAR);
        final int currentMonth = today.get(Calendar.MONTH);
        final int currentDay = today.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dateOfBirthPicker = new DatePickerDialog(context, dateSetListener, currentYear, currentMonth, currentDay);
        today.add(Calendar.DAY_OF_MONTH, 0);
        dateOfBirthPicker.getDatePicker().setMinDate(today.getTime().getTime());
        return dateOfBirthPicker;
    }

    /**
     * Accepts a "+" followed by 7 to 15 digits, or 8 to 16 digits with no "+". The text is not
     * trimmed. For example, "+1234567" passes and "1234567" fails.
     */
    public static boolean validateMobileNumber(EditText view) {
        String mobileNumber = view.getText().toString();
        boolean isValid = (mobileNumber.matches("\\+\\d{7,15}") ||
                mobileNumber.matches("\\d{8,16}"));
        if (!isValid) {
            view.requestFocus();
            view.setError("Enter valid mobile number");
        }
        return isValid;
    }

    /**
     * Returns null when the lookup finds no address or anything throws, including an unparsable
     * coordinate string or a null list, which fails at isEmpty and is caught.
     */
    public static String getCountryCodeFromLatLng(Context context, String latitude, String longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(
                    Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
            if (!addressList.isEmpty()) {
                return addressList.get(0).getCountryCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the mobile-number error when a validity flag computed by the caller is false.
     */
    public static boolean validateMobileFlag(EditText view, Boolean validFlag) {
        if (!validFlag) {
            view.setError("Enter valid mobile number");
            view.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * All "today" and "now" formatting in this class goes through this method for the current
     * time.
     */
    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * Like createDatePickerMinToday, but the current instant becomes the maximum, so only today
     * and earlier dates can be picked.
     */
    public static DatePickerDialog createDatePickerMaxToday(Context context, DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar today = Calendar.getInstance();
        final int currentYear = today.get(Calendar.YEAR);
        final int currentMonth = today.get(Calendar.MONTH);
        final int currentDay = today.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dateOfBirthPicker = new DatePickerDialog(context, dateSetListener, currentYear, currentMonth, currentDay);
        today.add(Calendar.DAY_OF_MONTH, 0);
        dateOfBirthPicker.getDatePicker().setMaxDate(today.getTime().getTime());
        return dateOfBirthPicker;
    }

}
