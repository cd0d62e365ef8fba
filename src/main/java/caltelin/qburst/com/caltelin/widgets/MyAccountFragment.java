/*
 * Shows the account header screen: a holder-name dropdown listing the user and linked accounts,
 * in-store and online tabs, and a date-range filter bar. onCreateView binds the views, reads
 * cached user data, builds parallel name and ID lists, hands the names to a popup list anchored to
 * a view, and installs touch handlers. Each of those steps depends on the one before it. Filter
 * dates are stored in fromDate and toDate as ddMMyyyy, while the text views show dd-MM-yyyy.
 * Clearing the filter notifies the registered FilterActions listener, then restores the default
 * range.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import preferences.PreferenceStore;
import popup.PopUpList;
import caltelin.qburst.com.caltelin.models.FilterRangeModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class MyAccountFragment extends Fragment {

    /**
     * Longest holder name shown in full; a 25-character name is cut to its first 20 characters
     * plus ELLIPSIS, 23 characters in all.
     */
    public static final int NAME_MAX_LENGTH = 20;
    public static final String ELLIPSIS = "...";

    /**
     * Variables
     */
    public String sessionToken;
    public BaseActivity hostActivity;
    public PopUpList linkedUsers;
    public String customerID;
    public String userName;
    /**
     * Parallel to linkedDataCustomerIDs: the name at index i belongs to the ID at index i, and the
     * signed-in user sits at index 0.
     */
    public List<String> linkedDataNames;
    public List<String> linkedDataCustomerIDs;
    public final String INSTORE = "offline";
    public final String ONLINE = "online";
    public String mode;
    public int position = 0;
    /**
     * Customer ID of an auto-linked account, which is kept out of the dropdown; stays empty when
     * the cache holds none.
     */
    public String linkedID = "";
    @BindView(R.id.tv_from_date)
    TextView tvFromDate;
    @BindView(R.id.tv_to_date)
    TextView tvToDate;
    @BindView(R.id.rlv_filter_option)
    public RelativeLayout rlvFilterOption;
    @BindView(R.id.img_clear_filter)
    public ImageView imgClearFilter;
    private boolean isFilterApplied;
    /**
     * Optional; while null, clearing the filter only resets this fragment's own dates.
     */
    private FilterActions filterListener;
    private String userEmail;
    /**
     * Held as ddMMyyyy; null until setFilterRange, a default-setter or setFromDate assigns it.
     */
    private String fromDate;
    private String toDate;

    public interface FilterActions {
        void onFilterCleared();
    }

    /**
     * Views
     */
    @BindView(R.id.scheme_holder_wrapper)
    public RelativeLayout holderNameLayout;

    @BindView(R.id.scheme_holder_text)
    public FontTextView holderNameTextTV;

    @BindView(R.id.instore)
    public FontTextView instoreTV;

    @BindView(R.id.online)
    public FontTextView onlineTV;

    @BindView(R.id.classification_wrapper)
    public LinearLayout onlineInstoreWrapper;

    @BindView(R.id.pop_up_list)
    public View popUpAnchor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_schemes_screen, container, false);
        // Binding must come first, because every helper below touches bound views and
        // setupDropDown needs popUpAnchor.
        ButterKnife.bind(this, view);

        // addUserData, called inside getLinkedAccountsList, reads the userName and customerID
        // loaded here. setupDropDown then builds its adapter from the list that
        // getLinkedAccountsList fills.
        getUserData();
        getLinkedAccountsList();
        setupDropDown();
        initListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host toolbar is set up again each time the screen comes
        // back.
        setupScreen();
    }

    private void setupScreen() {
        hostActivity.showStoreLocatorToolbar();
        hostActivity.resetToolbar();
        hostActivity.hideSearchView();
    }

    public void initListeners() {

        holderNameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the whole gesture, so acting only on ACTION_UP opens the
                // list once per tap rather than on down and move events as well.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    linkedUsers.showOptions();
                }
                return true;
            }
        });

        imgClearFilter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same pattern as above: one action per tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (filterListener != null)
                        filterListener.onFilterCleared();

                    // setFilterApplied(false) only records the flag and never hides the icon, so
                    // the next line hides it explicitly.
                    setFilterApplied(false);
                    setClearFilterVisibility(false);
                    // Resets both the shown text and the stored fromDate and toDate, so
                    // getFromDate and getToDate report the default range afterwards.
                    setDefaultFromDate();
                    setDefaultToDate();
                }
                return true;
            }
        });

    }

    private void setClearFilterVisibility(boolean visible) {
        imgClearFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setHolderName(String holderName) {

        // Only names longer than NAME_MAX_LENGTH change; a name of exactly 20 characters is shown
        // whole.
        if (holderName.length() > NAME_MAX_LENGTH) {
            holderName = holderName.substring(0, NAME_MAX_LENGTH) + ELLIPSIS;
        }

        holderNameTextTV.setText(holderName);
    }

    /**
     * Marks the in-store tab as selected: white text and an indicator drawable below it, while the
     * online tab gets the input_line colour and no drawable.
     */
    public void activateInstoreOption() {

        // Show selected image
        if (isTabsVisible()) {
            // The indicator is drawn only when both tabs show; in single-tab mode the lone tab is
            // just white text.
            instoreTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    getResources().getDrawable(R.drawable.online_instore_image));
        }
        // Passing nulls removes any indicator left on the other tab from an earlier selection.
        onlineTV.setCompoundDrawables(null, null, null, null);

        // Update text colors
        instoreTV.setTextColor(getResources().getColor(R.color.white));
        onlineTV.setTextColor(getResources().getColor(R.color.input_line));

    }

    public void disableOnlineMode() {
        onlineTV.setClickable(false);
    }

    public void setTabsVisible() {
        instoreTV.setVisibility(View.VISIBLE);
        onlineTV.setVisibility(View.VISIBLE);
    }

    /**
     * False as soon as either tab is hidden, which is how the activate methods detect single-tab
     * mode.
     */
    private boolean isTabsVisible() {

        return instoreTV.getVisibility() == View.VISIBLE
                && onlineTV.getVisibility() == View.VISIBLE;
    }

    /**
     * Single-tab mode for in-store: the indicator is removed and the online tab hidden, so
     * isTabsVisible becomes false and later activate calls draw no indicator.
     */
    public void displayInstoreOption() {

        instoreTV.setCompoundDrawables(null, null, null, null);
        instoreTV.setTextColor(getResources().getColor(R.color.white));

        // Hide tab
        onlineTV.setVisibility(View.GONE);
        instoreTV.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of activateInstoreOption with the two tabs' roles swapped.
     */
    public void activateOnlineOption() {

        // Show selected image
        if (isTabsVisible()) {
            onlineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    getResources().getDrawable(R.drawable.online_instore_image));
        }
        instoreTV.setCompoundDrawables(null, null, null, null);

        // Update text colors
        instoreTV.setTextColor(getResources().getColor(R.color.input_line));
        onlineTV.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Mirror of displayInstoreOption: only the online tab stays, without an indicator.
     */
    public void displayOnlineOption() {

        onlineTV.setCompoundDrawables(null, null, null, null);
        onlineTV.setTextColor(getResources().getColor(R.color.white));

        // Hide tab
        instoreTV.setVisibility(View.GONE);
        onlineTV.setVisibility(View.VISIBLE);
    }

    /**
     * linkedDataNames must already be filled, since the adapter is built over that list.
     */
    public void setupDropDown() {
        linkedUsers = new PopUpList(getActivity());

        // Set up adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.feedback_dropdown, linkedDataNames);
        linkedUsers.setAdapter(adapter);
        popUpAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the width is set once,
                // after popUpAnchor has a measured size.
                popUpAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The anchor's measured width in pixels goes through MGDUtils.pxToDp before it
                // becomes the list width.
                linkedUsers.setListWidth((int) MGDUtils.pxToDp(getActivity(), popUpAnchor.getMeasuredWidth()));
            }
        });
        linkedUsers.setViewToAnchor(popUpAnchor, false);
    }

    /**
     * Rebuilds both lists from scratch via addUserData, then appends each cached linked account
     * that is not auto-linked, keeping names and IDs at matching indexes.
     */
    public void getLinkedAccountsList() {
        // First entry from Customer name
        addUserData();
        List<LinkedAccountsModel> list = PreferenceStore.getMgdCache(getActivity()).getAccounts("linked_accounts");
        for (LinkedAccountsModel obj : list) {
            // If several accounts are auto-linked, the last one's ID ends up in linkedID.
            if (obj.getAutoLinked()) {
                linkedID = obj.getCustomerId();
            } else {
                linkedDataNames.add(obj.getShortName());
                linkedDataCustomerIDs.add(obj.getCustomerId());
            }
        }
    }

    /**
     * Replaces any earlier lists, so calling this again drops linked accounts added before.
     */
    public void addUserData() {
        linkedDataNames = new ArrayList<String>();
        linkedDataCustomerIDs = new ArrayList<>();

        linkedDataNames.add(userName);
        linkedDataCustomerIDs.add(customerID);
    }

    public void getUserData() {

        sessionToken = PreferenceStore.getMgdCache(getActivity()).readCache("Session Token");
        customerID = PreferenceStore.getMgdCache(getActivity()).readCache("Customer ID");
        userName = PreferenceStore.getMgdCache(getActivity()).readCache("User name");
        userEmail = PreferenceStore.getMgdCache(getActivity()).readCache("Email");
    }

    public void setFilterOptionVisibility(boolean status) {
        rlvFilterOption.setVisibility(status ? View.VISIBLE : View.GONE);

    }

    /**
     * Passing true shows the clear icon; passing false only stores the flag and leaves the icon as
     * it is.
     */
    public void setFilterApplied(boolean filterApplied) {
        isFilterApplied = filterApplied;

        if (isFilterApplied)
            setClearFilterVisibility(true);
    }

    public void setFilterListener(FilterActions listener) {
        filterListener = listener;
    }

    public void setFromDateForFilter(String fromDate) {
        tvFromDate.setText(fromDate);
    }

    public void setToDateForFilter(String toDate) {
        tvToDate.setText(toDate);
    }

    /**
     * Each end is handled on its own. A non-empty value from the model replaces both the shown
     * text and the stored value. A null model or an empty value keeps the stored date and falls
     * back to the default only when nothing was stored yet.
     */
    public void setFilterRange(FilterRangeModel filterModel) {

        if (filterModel != null && filterModel.getFromDate() != null && !filterModel.getFromDate().isEmpty()) {
            setFromDateForFilter(getFormattedDate(filterModel.getFromDate()));
            fromDate = filterModel.getFromDate();
        } else {
            if (fromDate == null)
                setDefaultFromDate();
        }

        if (filterModel != null && filterModel.getToDate() != null && !filterModel.getToDate().isEmpty()) {
            setToDateForFilter(getFormattedDate(filterModel.getToDate()));
            toDate = filterModel.getToDate();
        } else {
            if (toDate == null)
                setDefaultToDate();
        }
    }

    /**
     * The range starts at today shifted by MGDConstants.YEAR_RANGE years. The date is formatted to
     * ddMMyyyy for storage, then re-parsed for display as dd-MM-yyyy.
     */
    private void setDefaultFromDate() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, MGDConstants.YEAR_RANGE);
        setFromDateForFilter(getFormattedDate(formatToServerDateFormat(calendar.getTime())));
        fromDate =  formatToServerDateFormat(calendar.getTime());
    }

    private void setDefaultToDate() {

        // The range ends at the current moment; one Date feeds both the text and the stored value.
        Date date = Calendar.getInstance().getTime();
        setToDateForFilter(getFormattedDate(formatToServerDateFormat(date)));
        toDate = formatToServerDateFormat(date);
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    /**
     * Stores the value without touching tvToDate, so the shown text can differ from getToDate
     * until setToDateForFilter is also called.
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;

    }

    /**
     * Uses the device locale; the pattern holds digits only, day then month then four-digit year.
     */
    private String formatToServerDateFormat(Date date) {

        SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        return formatter.format(date);

    }

    /**
     * Converts ddMMyyyy to dd-MM-yyyy by parsing with one formatter and reformatting after
     * swapping its pattern. Text that cannot be parsed is logged and yields an empty string, which
     * leaves the date view blank.
     */
    public String getFormattedDate(String dateStr) {
        SimpleDateFormat fmt = new SimpleDateFormat("ddMMyyyy");
        try {
            Date date = fmt.parse(dateStr);
            fmt.applyPattern("dd-MM-yyyy");
            return fmt.format(date);
        } catch (ParseException e) {
            Log.d("Parser", e.toString());
        }
        return "";
    }

}
