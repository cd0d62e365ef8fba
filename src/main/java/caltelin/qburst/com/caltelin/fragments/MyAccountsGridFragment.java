/*
 * Shows the signed-in customer's account menu as a vertical list of rows, each holding a group of
 * section tiles, and routes tile taps to screens, dialogs or network calls. On view creation the
 * menu is built from values cached in PreferenceStore. Two background requests then store fresh
 * values and rebuild the menu when those values change what is shown: one for investment status
 * and one for price-scan countries. Presenters are given this fragment and report through its
 * TaxView and ToggleMessageView callbacks, which hide the progress indicator and handle session
 * errors. The context cached in onAttach is cast to BaseActivity or AppCompatActivity throughout,
 * so the host must be such an activity.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.fragment.BaseFragment;

import app.image.AnalyticsHelper;
import app.image.PermissionHelper;

import app.presenter.GenerateTaxPresenter;
import app.presenter.InvestmentTaxPresenter;
import app.presenter.AdvancePurchasePresenter;

import app.ui.callbacks.AdvancePurchaseView;
import app.ui.callbacks.TaxView;
import app.ui.callbacks.ToggleMessageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.GetHelpActivity;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.activities.PriceSummaryActivity;
import caltelin.qburst.com.caltelin.activities.QRCodeActivity;
import caltelin.qburst.com.caltelin.adapters.MyAccountItemAdapter;
import caltelin.qburst.com.caltelin.models.AdvanceCheckCustomerData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoresList;
import caltelin.qburst.com.caltelin.models.InvestmentGenerateTax;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.models.MyAccountGridsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import navigation.HomeNavigator;

import account.AccountSection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyAccountsGridFragment extends BaseFragment implements ToggleMessageView, TaxView {
    @BindView(R.id.rv_my_account)
    RecyclerView rvMyAccount;
    MyAccountItemAdapter adapter;
    @BindView(R.id.hot_keys)
    HotKeyPanel hotKeyPanel;
    private String title;
    private Context context;
    private Activity activity;
    /**
     * When true, onCreateView hides the hot key panel instead of setting its button state.
     */
    private boolean hideHotKeys = false;
    /**
     * Decides whether buildAccountGrids adds the price check tile; only
     * updatePriceScanAvailability sets it.
     */
    private boolean priceCheckAvailable = false;
    /**
     * Countries that offer price check, read first from cached JSON and then replaced by the
     * network result.
     */
    private List<AdvancePurchaseCountryData> priceScanCountries;

    /**
     * Looks for the device's country code in priceScanCountries; a match sets the flag true,
     * rebuilds the adapter's rows and stops. For a list [A, B] with device country B, A sets the
     * flag false and B sets it true. A list with no match leaves it false without a rebuild, and
     * an empty list leaves it unchanged. The adapter must already exist, which onCreateView
     * ensures by calling setupGrid first.
     */
    private void updatePriceScanAvailability(){
        String countryCode = MGDUtils.getCountryCode(context);
        for(AdvancePurchaseCountryData countryData : priceScanCountries){
            if(countryData.getCountryCode().equals(countryCode)){
                priceCheckAvailable = true;
                adapter.setModels(buildAccountGrids());
                break;
            } else {
                priceCheckAvailable = false;
            }
        }
    }

    /**
     * Asks InvestmentTaxPresenter whether the investments tile should show, sending the stored
     * customer id, email and session token. Only the showProgress call depends on the if: the
     * spinner appears only while no status is cached, so later visits refresh quietly while the
     * cached status already shapes the grid.
     */
    private void requestInvestmentStatus() {
        if (!MGDUtils.isNotEmpty(PreferenceStore.getInstance(context).getString("investments Status")))
        ((BaseActivity) context).showProgress();
        InvestmentRequestModel investmentRequestModel = new InvestmentRequestModel();
        investmentRequestModel.setId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        investmentRequestModel.setEmail(PreferenceStore.getInstance(activity).getString("Email"));
        investmentRequestModel.setToken(PreferenceStore.getInstance(activity).getString("Session Token"));
        InvestmentTaxPresenter investmentTaxPresenter = new InvestmentTaxPresenter(getActivity(), this);
        investmentTaxPresenter.loadInvestmentTax(investmentRequestModel);
    }

    /**
     * Runs when the investments tile is tapped; it always shows the spinner, and the
     * GenerateTaxPresenter result is handled in onTaxGenerated.
     */
    private void requestInvestmentDetails() {
        ((BaseActivity) context).showProgress();
        InvestmentRequestModel investmentRequestModel = new InvestmentRequestModel();
        investmentRequestModel.setId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        investmentRequestModel.setEmail(PreferenceStore.getInstance(activity).getString("Email"));
        investmentRequestModel.setToken(PreferenceStore.getInstance(activity).getString("Session Token"));
        GenerateTaxPresenter investmentTaxPresenter = new GenerateTaxPresenter(getActivity(), this);
        investmentTaxPresenter.generateTax(investmentRequestModel);
    }

    /**
     * Builds an ordered section list, then groups it three to a row. Ten sections are always
     * present. Investments needs the cached status to parse as true, price check needs
     * priceCheckAvailable, and partner network needs either partner preference to match its word,
     * ignoring case.
     */
    private List<MyAccountGridsModel> buildAccountGrids() {
        ArrayList<MyAccountGridsModel> myAccountGridList = new ArrayList<>();
        List<AccountSection> totalSections = new ArrayList<>();
        totalSections.add(AccountSection.profile);
        totalSections.add(AccountSection.invoices);
        totalSections.add(AccountSection.mySchemes);
        totalSections.add(AccountSection.orders);
        totalSections.add(AccountSection.giftVouchers);
        totalSections.add(AccountSection.advancePayments);
        totalSections.add(AccountSection.myQRCode);
        if(MGDUtils.isNotEmpty(PreferenceStore.getInstance(context).getString("investments Status")) && Boolean.parseBoolean(PreferenceStore.getInstance(context).getString("investments Status")))
        totalSections.add(AccountSection.myInvestments);
        totalSections.add(AccountSection.investorRelations);
        totalSections.add(AccountSection.myEstimates);
        if(priceCheckAvailable)
        totalSections.add(AccountSection.priceCheck);
        totalSections.add(AccountSection.getHelp);
        if(PreferenceStore.getInstance(context).getString("India partner network").equalsIgnoreCase("india")
                || PreferenceStore.getInstance(context).getString("International partner network").equalsIgnoreCase("international"))
            totalSections.add(AccountSection.partnerNetwork);

        ArrayList<AccountSection> tempList = new ArrayList<>();
        // Sections that don't fill a last row of three: 10 sections give 1, 11 give 2 and 12 give
        // 0.
        int offSet = totalSections.size() % 3;
        int i = 0, count = 0;
        // Only full rows are added in this loop; a trailing partial tempList is dropped and
        // handled below. With 10 sections this makes rows of sections 0–2, 3–5 and 6–8 and leaves
        // section 9 behind.
        while (i < totalSections.size()) {
            tempList.add(totalSections.get(i));
            count++;
            if (count == 3) {
                MyAccountGridsModel myAccountGridsModel = new MyAccountGridsModel();
                myAccountGridsModel.setData(tempList);
                myAccountGridList.add(myAccountGridsModel);
                tempList = new ArrayList<>();
                count = 0;
            }
            i++;
        }

        // Sections left over after the full rows of three are appended to the last row
        if (offSet > 0) {
            // The last full row takes the leftovers, so 10 sections give rows of 3, 3 and 4 tiles
            // and 11 give 3, 3 and 5. This needs at least one full row, which the ten fixed
            // sections guarantee.
            List<AccountSection> sections = myAccountGridList.get(myAccountGridList.size() - 1).getData();
            // With two leftovers the second-to-last section is added first, keeping the list
            // order.
            if (offSet != 1) {
                sections.add(totalSections.get(totalSections.size() - 2));
            }
            sections.add(totalSections.get(totalSections.size() - 1));
        }

        return myAccountGridList;
    }

    /**
     * Called from onResume, so the toolbar is reapplied each time the screen returns. Toolbar
     * changes happen only when the host's class is exactly BaseActivity, not a subclass.
     */
    private void setupToolbar() {
        hotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.MyAccount);
        title = getString(R.string.title_my_accounts);
        if (getActivity().getClass() == BaseActivity.class) {
            ((BaseActivity) activity).showStoreLocatorToolbar();
            ((BaseActivity) activity).setPageTitle(title);
            ((BaseActivity) activity).hideToolbarTitle();
        }
    }

    /**
     * Applies the cached country list at once so the price check tile can appear without waiting,
     * then requests the "BARCODE" country list. Gson yields null for a missing cached string,
     * hence the null check.
     */
    private void loadPriceScanCountries(){

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AdvancePurchaseCountryData>>() {
        }.getType();
        priceScanCountries = gson.fromJson(PreferenceStore.getInstance(context).getString("Price scan available countries"), type);
        if(priceScanCountries != null && priceScanCountries.size() > 0) {
            updatePriceScanAvailability();
        }
        // Only showCountries acts: it caches the new list as JSON for the next visit and reapplies
        // it. The other callbacks, errors included, are empty, so a failed request leaves whatever
        // the cache set.
        new AdvancePurchasePresenter(getActivity(), new AdvancePurchaseView() {
            @Override
            public void showCountries(AdvancePurchaseCountryList countriesList) {
                priceScanCountries = countriesList.getData();
                PreferenceStore.getInstance(context).putString("Price scan available countries", new Gson().toJson(priceScanCountries));
                updatePriceScanAvailability();
            }

            @Override
            public void showStores(AdvancePurchaseStoresList storesList) {

            }

            @Override
            public void showStates(AdvancePurchaseStateList statesList) {

            }

            @Override
            public void showCustomerCheck(AdvanceCheckCustomerData advanceCheckCustomer) {

            }

            @Override
            public void showStoresError(String message) {

            }

            @Override
            public void showOtpError(String message) {

            }

            @Override
            public void showFieldError(String field, String message) {

            }

            @Override
            public void showApiError(String message) {

            }

            @Override
            public void showEmptyState(String message) {

            }

            @Override
            public void showLoadError(String message) {

            }

            @Override
            public void hideLoading() {

            }
        }).loadCountries("BARCODE");
    }

    public static MyAccountsGridFragment newInstance() {
        return new MyAccountsGridFragment();
    }

    /**
     * The click listener maps the number passed by the adapter to an action, and any value outside
     * 1 to 15 does nothing. The vertical LinearLayoutManager lays out one MyAccountGridsModel per
     * list row.
     */
    private void setupGrid(List<MyAccountGridsModel> data) {
        adapter = new MyAccountItemAdapter(context, data, new MyAccountItemAdapter.AccountClickListener() {
            @Override
            public void onAccountClick(int position) {
                Intent intent;
                switch (position) {
                    case 1:
                        HomeNavigator.from((AppCompatActivity) context).openProfile();
                        break;
                    case 2:
                        HomeNavigator.from((AppCompatActivity) context).openInvoices();
                        break;
                    case 3:
                        // isBackFromScheme is set only on BaseActivity hosts; other hosts still
                        // open schemes.
                        if (context instanceof BaseActivity)
                            ((BaseActivity) context).isBackFromScheme = true;
                        HomeNavigator.from((AppCompatActivity) context).openMySchemes();
                        break;
                    case 4:
                        HomeNavigator.from((AppCompatActivity) context).openOrders();
                        break;
                    case 5:
                        HomeNavigator.from((AppCompatActivity) context).openGiftVouchers();
                        break;
                    case 6:
                        HomeNavigator.from((AppCompatActivity) context).openPage(7);
                        break;
                    case 7:
                        hotKeyPanel.openWebView(
                                "https://appointments.example/appointment/index.html",
                                "BOOK AN APPOINTMENT",
                                true);
                        break;
                    case 8:
                        HomeNavigator.from((AppCompatActivity) context).openLinkedAccounts();
                        break;
                    case 9:
                        intent = new Intent(context, QRCodeActivity.class);
                        context.startActivity(intent);
                        break;
                    case 10:
                        // Navigation for this tile waits for the portfolio response in
                        // onTaxGenerated.
                        requestInvestmentDetails();
                        break;
                    case 11:
                        showInvestorRelations();
                        break;
                    case 12:
                        HomeNavigator.from((AppCompatActivity) context).openVouchers();
                        break;
                    case 13:
                        openPriceSummary();
                        break;
                    case 14:
                        intent = new Intent(context, GetHelpActivity.class);
                        context.startActivity(intent);
                        break;
                    // Replaces the container's content with the partner network screen and adds
                    // the change to the back stack, so Back returns to this menu.
                    case 15:
                        ((AppCompatActivity) context).getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, new PartnerNetworkFragment())
                                .addToBackStack(null)
                                .commit();
                        break;
                    default:
                }
            }
        });
        rvMyAccount.setLayoutManager(new LinearLayoutManager(context));
        rvMyAccount.setAdapter(adapter);
    }

    /**
     * Switching the window to SOFT_INPUT_ADJUST_NOTHING first keeps the keyboard from resizing the
     * layout behind the dialog. The dialog gets the activity as context and is shown on the
     * activity's platform fragment manager with an empty tag.
     */
    private void showInvestorRelations() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        InvestorRelationInfo investorRelationInfo = new InvestorRelationInfo();
        investorRelationInfo.setContext(getActivity());
        investorRelationInfo.show(activity.getFragmentManager(), "");
    }

    /**
     * Opens the price summary only when camera permission is held; otherwise it requests the
     * permission, and this tap opens nothing.
     */
    private void openPriceSummary() {
        if (PermissionHelper.hasCameraPermission(context)) {

            Intent intent = new Intent(activity, PriceSummaryActivity.class);
            context.startActivity(intent);
        } else {
            PermissionHelper.requestCameraPermission(context);
        }
    }

    /**
     * An empty message becomes the generic error. The two session-error messages restart the main
     * screen on a BaseActivity host. Any other message, or a session error on another host, shows
     * an alert titled with the investments string.
     */
    @Override
    public void showTaxError(String message) {
        ((BaseActivity) context).hideProgress();
        if (!MGDUtils.isNotEmpty(message)) {
            message = activity.getString(R.string.something_went_wrong);
        }
        if (!message.equals("Invalid Session Token") && !message.equals("Invalid User Id")) {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.investments), message);
        } else {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).restartMainScreen();
            } else {
                MGDUtils.showStoredAlert(getActivity(), getString(R.string.investments), message);
            }
        }
    }

    /**
     * Unlike showTaxError, only session errors are acted on here; any other message just hides the
     * spinner, with no alert. Hosts that aren't BaseActivity ignore session errors too.
     */
    @Override
    public void showMessage(String message) {
        ((BaseActivity) context).hideProgress();
        if (!MGDUtils.isNotEmpty(message)) {
            message = activity.getString(R.string.something_went_wrong);
        }
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            if (getActivity() instanceof BaseActivity) {

                ((BaseActivity) getActivity()).restartMainScreen();
            }
        }
    }

    /**
     * Portfolio type 1 opens advance payments. Any other type starts InvestmentsMasterActivity
     * with the portfolio's id, name, country, currency and company, plus an empty last argument. A
     * null response or null data only hides the spinner.
     */
    @Override
    public void onTaxGenerated(InvestmentGenerateTax investmentGenerateTax) {
        ((BaseActivity) context).hideProgress();
        if (investmentGenerateTax != null && investmentGenerateTax.getData() != null) {
            if (investmentGenerateTax.getData().getPortfolioType() == 1) {
                HomeNavigator.from((AppCompatActivity) context).openAdvancePayments();
            } else {
                InvestmentsMasterActivity.start(
                        activity,
                        investmentGenerateTax.getData().getPortfolioType(),
                        investmentGenerateTax.getData().getID(),
                        investmentGenerateTax.getData().getInvName(),
                        investmentGenerateTax.getData().getCountry(),
                        investmentGenerateTax.getData().getCurrency(), investmentGenerateTax.getData().getCompany(),
                        ""
                );
            }
        }
    }

    /**
     * Stores the received flag as the investments status and rebuilds the rows only when it
     * differs from the stored one. A missing stored value parses as false. So a first result of
     * true stores "true" and the rebuild adds the investments tile, while false stores "false"
     * with no rebuild.
     */
    @Override
    public void setLoadingVisible(boolean isShowInvestments) {
        ((BaseActivity) context).hideProgress();
        boolean isStoredInvestmentState = Boolean.parseBoolean(PreferenceStore.getInstance(context).getString("investments Status"));
        PreferenceStore.getInstance(context).putString("investments Status", Boolean.toString(isShowInvestments));
        if(isStoredInvestmentState != isShowInvestments)
            adapter.setModels(buildAccountGrids());
    }

    /**
     * Treated as a lost connection: the spinner is hidden and the no-internet alert shown.
     */
    @Override
    public void hideLoading() {
        ((BaseActivity) context).hideProgress();
        MGDUtils.showNoInternetAlert(getActivity());
    }

    /**
     * The Activity cast throws ClassCastException if the fragment is attached to a context that
     * isn't an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (Activity) context;
    }

    /**
     * Order matters: views are bound before use, and the grid is built from cached preferences
     * before the two requests start. The adapter must also exist before loadPriceScanCountries,
     * whose cached path can rebuild it at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_schemes_grid, container, false);
        ButterKnife.bind(this, view);


        if (hideHotKeys) {
            hotKeyPanel.setVisibility(View.GONE);
        } else {
            hotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.MyAccount);
        }

        AnalyticsHelper.logEvent(getActivity(), "View_MyAccount");
        hotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.MyAccount);

        setupGrid(buildAccountGrids());
        requestInvestmentStatus();
        loadPriceScanCountries();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
        hotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.MyAccount);
    }
}
