/*
 * Shows one investor's full profile: a photo plus basic, contact, address, bank and nominee
 * sections, each in its own RecyclerView. onViewCreated reads the company and user code from the
 * arguments, wires the contact header tap, and calls requestProfile, which sends them with the
 * stored customer ID and session token to InvestmentPresenter. The result arrives in
 * showInvestorProfile, and failures reach showMessage or hideLoading. bindProfile reveals the
 * section titles and runs one builder per section; the builders share the entries list and
 * addEntry, so each must replace entries before adding rows.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.SafeClickListener;
import app.payment.fragment.BaseFragment;
import app.presenter.InvestmentPresenter;

import app.ui.callbacks.InvestorProfileView;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.adapters.InvestorProfileAddressAdapter;
import caltelin.qburst.com.caltelin.adapters.InvestorProfileBankAdapter;
import caltelin.qburst.com.caltelin.adapters.InvestorProfileBasicAdapter;
import caltelin.qburst.com.caltelin.adapters.InvestorProfileContactAdapter;
import caltelin.qburst.com.caltelin.adapters.InvestorProfileNomineeAdapter;
import caltelin.qburst.com.caltelin.models.AdvancePaymentDetails;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.models.InvestorProfile;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class InvestorProfileFragment extends BaseFragment implements InvestorProfileView {

    @BindView(R.id.im_profile)
    CustomImageView imProfile;

    @BindView(R.id.im_profile_placeholder)
    AppCompatImageView imProfilePlaceholder;

    @BindView(R.id.rv_profile_basic)
    RecyclerView rvProfileBasic;

    @BindView(R.id.rv_contact_details)
    RecyclerView rvContact;

    @BindView(R.id.rv_address_details)
    RecyclerView rvAddress;

    @BindView(R.id.rv_bank_details)
    RecyclerView rvBanK;

    @BindView(R.id.rv_nominee_details)
    RecyclerView rvNomineeDetails;

    @BindView(R.id.tv_contact_title)
    FontTextView tv_contact_title;

    @BindView(R.id.view_contact_title)
    View view_contact_title;

    @BindView(R.id.ll_contact)
    LinearLayoutCompat llContact;

    @BindView(R.id.tv_address_title)
    FontTextView tv_address_title;

    @BindView(R.id.view_address_title)
    View view_address_title;

    @BindView(R.id.tv_bank_title)
    FontTextView tv_bank_title;

    @BindView(R.id.view_bank_title)
    View view_bank_title;

    @BindView(R.id.tv_nominee_title)
    FontTextView tv_nominee_title;

    @BindView(R.id.view_nominee_title)
    View view_nominee_title;

    private String companyName;

    private String userId;

    private InvestmentsMasterActivity activity;

    /**
     * The row list being built; each section builder assigns a fresh list and gives it to that
     * section's adapter, so a later builder never changes an earlier section's rows.
     */
    private List<AdvancePaymentDetails> entries;

    /**
     * Holds the row most recently made by addEntry; each call overwrites it.
     */
    private AdvancePaymentDetails entry;

    private Context context;

    public static InvestorProfileFragment newInstance(Bundle arguments) {
        InvestorProfileFragment fragment = new InvestorProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Fetches the profile through InvestmentPresenter.submitInvestment; the presenter gets this
     * fragment, so the outcome comes back through the InvestorProfileView callbacks below.
     */
    private void requestProfile() {
        activity.showProgress();
        InvestmentRequestModel investmentRequestModel = new InvestmentRequestModel();
        investmentRequestModel.setId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        investmentRequestModel.setToken(PreferenceStore.getInstance(activity).getString("Session Token"));
        investmentRequestModel.setCompany(companyName);
        investmentRequestModel.setInUserCode(userId);
        new InvestmentPresenter(getActivity(), this).submitInvestment(investmentRequestModel);
    }

    private void setupContactClick() {
        // Tapping the contact header opens the relation info dialog; the click is handled in
        // SafeClickListener's onSafeClick.
        llContact.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showRelationInfo();
            }
        });
    }

    private void bindProfile(InvestorProfile.InvestorProfileData data) {
        // The placeholder stays visible unless the image loads; a failed load changes nothing.
        imProfile.loadImageWithListener(activity, data.getImage(), new CustomImageView.LoadStatusListener() {
            @Override
            public void onLoadResult(boolean success) {
                if (success) {
                    imProfile.setVisibility(View.VISIBLE);
                    imProfilePlaceholder.setVisibility(View.GONE);
                }
            }
        });
        // All four section titles and their divider views are shown once data has arrived, before
        // the sections are filled.
        tv_contact_title.setVisibility(View.VISIBLE);
        view_contact_title.setVisibility(View.VISIBLE);
        tv_address_title.setVisibility(View.VISIBLE);
        view_address_title.setVisibility(View.VISIBLE);
        tv_bank_title.setVisibility(View.VISIBLE);
        view_bank_title.setVisibility(View.VISIBLE);
        tv_nominee_title.setVisibility(View.VISIBLE);
        view_nominee_title.setVisibility(View.VISIBLE);

        // The builders can run in any order only because each resets entries first; a builder
        // without that reset would append to the previous section's list.
        showBasicDetails(data);
        showContactDetails(data);
        showAddresses(data);
        showBankDetails(data);
        showNomineeDetails(data);
    }

    /**
     * Rows appear as name, ID, gender, occupation, group, res status, one row per document (name
     * as title, ID as value), then date of birth; two documents give 9 rows. The document list
     * must be non-null, and an empty one adds no rows.
     */
    private void showBasicDetails(InvestorProfile.InvestorProfileData data) {
        entries = new ArrayList<>();
        addEntry(getString(R.string.investor_name), data.getInName());
        addEntry(getString(R.string.investor_Id), data.getId());
        addEntry(getString(R.string.investor_gender), data.getGender());
        addEntry(getString(R.string.investor_occupation), data.getOccupation());
        addEntry(getString(R.string.investor_group), data.getInGroup());
        addEntry(getString(R.string.investor_res_status), data.getResStatus());
        List<InvestorProfile.InvestorProfileDocument> investorProfileDocuments = data.getDocument();
        for (int i = 0; i < investorProfileDocuments.size(); i++) {
            addEntry(investorProfileDocuments.get(i).getDocumentName(), investorProfileDocuments.get(i).getDocID());
        }
        addEntry(getString(R.string.investment_dob), data.getDob());
        InvestorProfileBasicAdapter adapter = new InvestorProfileBasicAdapter(activity, entries);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvProfileBasic.setLayoutManager(layoutManager);
        rvProfileBasic.setAdapter(adapter);
    }

    private void showContactDetails(InvestorProfile.InvestorProfileData data) {
        entries = new ArrayList<>();
        addEntry(getString(R.string.investor_contact_mobile), data.getMobile());
        addEntry(getString(R.string.investor_contact_phone), data.getPhone());
        addEntry(getString(R.string.investor_contact_email), data.getEmail());
        InvestorProfileContactAdapter adapter = new InvestorProfileContactAdapter(activity, entries);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvContact.setLayoutManager(layoutManager);
        rvContact.setAdapter(adapter);
    }

    /**
     * Each address becomes one row titled by its address type; the value joins the non-empty
     * house, place, town, city and PIN, with every part after house prefixed by a newline. House
     * "12", empty place, town "North", empty city and PIN "600" give "12\nNorth\n600".
     */
    private void showAddresses(InvestorProfile.InvestorProfileData data) {
        entries = new ArrayList<>();
        List<InvestorProfile.InvestorProfileAddress> addresses = data.getAddress();
        for (int i = 0; i < addresses.size(); i++) {
            InvestorProfile.InvestorProfileAddress address = addresses.get(i);
            String addLine = "";
            if (MGDUtils.isNotEmpty(address.getInaHouse())) {
                addLine += address.getInaHouse();
            }
            if (MGDUtils.isNotEmpty(address.getInaPlace())) {
                addLine += "\n" + address.getInaPlace();
            }
            if (MGDUtils.isNotEmpty(address.getInaTown())) {
                addLine += "\n" + address.getInaTown();
            }
            if (MGDUtils.isNotEmpty(address.getInaCity())) {
                addLine += "\n" + address.getInaCity();
            }
            if (MGDUtils.isNotEmpty(address.getInaPIN())) {
                addLine += "\n" + address.getInaPIN();
            }
            addEntry(addresses.get(i).getAddType(), addLine);
        }
        InvestorProfileAddressAdapter adapter = new InvestorProfileAddressAdapter(activity, entries);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvAddress.setLayoutManager(layoutManager);
        rvAddress.setAdapter(adapter);
    }

    /**
     * Only the first bank entry is shown, as four rows: bank name, branch address, account number,
     * and a row titled by the code type with the code as value. Null data or a null or empty bank
     * list gives an empty adapter.
     */
    private void showBankDetails(InvestorProfile.InvestorProfileData data) {
        entries = new ArrayList<>();
        if (data != null && data.getBank() != null && !data.getBank().isEmpty()) {
            addEntry(getString(R.string.investor_bank_name), data.getBank().get(0).getBankName());
            addEntry(getString(R.string.investor_bank_address), data.getBank().get(0).getBranchAdd());
            addEntry(getString(R.string.investor_bank_account_num), data.getBank().get(0).getAccountNo());
            addEntry(data.getBank().get(0).getCodeType(), data.getBank().get(0).getCode());
        }
        InvestorProfileBankAdapter adapter = new InvestorProfileBankAdapter(activity, entries);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvBanK.setLayoutManager(layoutManager);
        rvBanK.setAdapter(adapter);
    }

    private void showNomineeDetails(InvestorProfile.InvestorProfileData data) {
        entries = new ArrayList<>();
        List<InvestorProfile.InvestorProfileNominee> nominees = data.getNominee();
        for (int i = 0; i < nominees.size(); i++) {
            addEntry(nominees.get(i).getName(), nominees.get(i).getPercentage());
        }
        // The nominee list is hidden when there are no nominees; each nominee is one row of name
        // and percentage.
        rvNomineeDetails.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
        InvestorProfileNomineeAdapter adapter = new InvestorProfileNomineeAdapter(activity, entries);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvNomineeDetails.setLayoutManager(layoutManager);
        rvNomineeDetails.setAdapter(adapter);
    }

    /**
     * Appends to whatever list entries holds at the moment, so it must only run after the calling
     * builder's reset.
     */
    private void addEntry(String title, String subTitle) {
        entry = new AdvancePaymentDetails();
        entry.setTvPaymentDetailTitle(title);
        entry.setTvPaymentDetail(subTitle);
        entries.add(entry);
    }

    private void showRelationInfo() {
        // Sets the activity window so the soft keyboard neither resizes nor pans it. The dialog
        // then receives the activity through setContext and is shown through the activity's
        // platform FragmentManager with an empty tag.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        InvestorRelationInfo relationInfo = new InvestorRelationInfo();
        relationInfo.setContext(getActivity());
        relationInfo.show(getActivity().getFragmentManager(), "");
    }

    @Override
    public void hideLoading() {
        // Dismisses progress and also shows the no-internet alert using the context stored in
        // onAttach.
        activity.dismissProgress();
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host is not an InvestmentsMasterActivity.
        activity = (InvestmentsMasterActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investor_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, companyName and userId stay null and the request carries nulls.
        if (getArguments() != null) {
            companyName = getArguments().getString("investor company");
            userId = getArguments().getString("investor user id");
        }
        setupContactClick();
        requestProfile();
    }

    @Override
    public void showMessage(String message) {
        activity.dismissProgress();
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }
        // Exact matches on these two messages return home through resetToHome; other text,
        // including the generic fallback set above, is shown in an alert.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.investments), message);
        }
    }

    @Override
    public void showInvestorProfile(InvestorProfile profile) {
        activity.dismissProgress();
        // Only profile and data are checked here; the section builders then need non-null
        // document, address and nominee lists.
        if (profile != null && profile.getData() != null) {
            bindProfile(profile.getData());
        }
    }
}
