/*
 * Receives the investor's id, currency, chosen company and optional company JSON through start,
 * keeps them in fields and hands them to each screen as a Bundle. Every screen change goes through
 * replaceContainerFragment, which names its back stack entry after the screen's title. A back
 * stack listener then copies the top entry's name into the toolbar, so pushes and pops both update
 * the title. The public show methods move deeper, and the company set last by showCompanyDetail is
 * what the later screens receive. That company is saved across re-creation, while the fragment
 * manager restores the screens themselves.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.InvestmentDetailFragment;
import caltelin.qburst.com.caltelin.fragments.InvestmentReturnOnFragment;
import caltelin.qburst.com.caltelin.fragments.InvestmentsCompanyFragment;
import caltelin.qburst.com.caltelin.fragments.InvestmentsProfileFragment;
import caltelin.qburst.com.caltelin.fragments.InvestorProfileFragment;
import caltelin.qburst.com.caltelin.fragments.InvestorShowTaxDocumentsFragment;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * Hosts the investment screens of one investor in R.id.investments_container: the company list,
 * the details of one company and the four detail screens opened from it. Type 3 (a single
 * company) opens that company's details directly; any other type starts on the company list.
 * Each screen is a back stack entry named after its title, so back restores the title and leaves
 * the activity from the first screen.
 */
public class InvestmentsMasterActivity extends CommonActivity {

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.tv_investor_name)
    FontTextView tvInvestorName;

    @BindView(R.id.tv_investor_country)
    FontTextView tvInvestorCountry;

    /**
     * Read from the intent in onCreate and forwarded unchanged in the screen bundles.
     */
    private String investorUserId;
    private String investorCurrency;
    /**
     * Changed by showCompanyDetail, so onSaveInstanceState stores it.
     */
    private String investorCompany;
    /**
     * Only the company list receives it.
     */
    private String companyDetails;

    /**
     * companyDetails is the Gson JSON of an InvestmentsModel, or empty to have the company list
     * load it again.
     */
    public static void start(Context context, int investmentType, String investorUserId, String investorName,
                             String investorCountry, String investorCurrency, String investorCompany,
                             String companyDetails) {
        // These keys must match the ones onCreate reads; a missing extra reads back as null, or as
        // 0 for the type.
        Intent intent = new Intent(context, InvestmentsMasterActivity.class);
        intent.putExtra("investment type", investmentType);
        intent.putExtra("investor user id", investorUserId);
        intent.putExtra("investor name", investorName);
        intent.putExtra("investor country", investorCountry);
        intent.putExtra("investor currency", investorCurrency);
        intent.putExtra("investor company", investorCompany);
        intent.putExtra("investor company details", companyDetails);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investments_master);
        ButterKnife.bind(this);
        setupToolbar();

        Intent intent = getIntent();
        investorUserId = intent.getStringExtra("investor user id");
        investorCurrency = intent.getStringExtra("investor currency");
        // The saved value wins because showCompanyDetail may have changed the company after
        // launch, while the intent still holds the first one.
        investorCompany = savedInstanceState != null
                ? savedInstanceState.getString("investor company")
                : intent.getStringExtra("investor company");
        companyDetails = intent.getStringExtra("investor company details");
        tvInvestorName.setText(intent.getStringExtra("investor name"));
        tvInvestorCountry.setText(intent.getStringExtra("investor country"));

        // Registered before the first commit, which runs asynchronously, so this listener also
        // sets the first screen's title.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateToolbarTitle();
            }
        });

        // After a re-creation the fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            // A missing type reads as 0 and starts on the company list.
            if (intent.getIntExtra("investment type", 0) == 3) {
                showCompanyDetail(investorCompany);
            } else {
                showCompanies();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("investor company", investorCompany);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.investments));
        toolbar.hideNotificationAndSearch();
    }

    private void showCompanies() {
        // The list gets no company, and its entry is titled with the generic investments string.
        Bundle bundle = new Bundle();
        bundle.putString("investor user id", investorUserId);
        bundle.putString("investor currency", investorCurrency);
        bundle.putString("investor company details", companyDetails);
        replaceContainerFragment(InvestmentsCompanyFragment.newInstance(bundle), getString(R.string.investments));
    }

    /**
     * The company becomes the one the detail screens below are opened for.
     */
    public void showCompanyDetail(String company) {
        // Set before the bundle is built, so this detail screen and the four screens opened after
        // it all get this company.
        investorCompany = company;
        // The company name is the entry title, so the toolbar shows it; a name that
        // MGDUtils.isNotEmpty rejects falls back to the investments title in updateToolbarTitle.
        replaceContainerFragment(InvestmentDetailFragment.newInstance(buildCompanyBundle()), company);
    }

    public void showReturnOn() {
        replaceContainerFragment(InvestmentReturnOnFragment.newInstance(buildCompanyBundle()), getString(R.string.title_return));
    }

    public void showProfile() {
        replaceContainerFragment(InvestmentsProfileFragment.newInstance(buildCompanyBundle()), getString(R.string.title_investment_profile));
    }

    public void showInvestorProfile() {
        replaceContainerFragment(InvestorProfileFragment.newInstance(buildCompanyBundle()), getString(R.string.title_investor_profile));
    }

    public void showTaxDocuments() {
        replaceContainerFragment(InvestorShowTaxDocumentsFragment.newInstance(buildCompanyBundle()), getString(R.string.title_tax_documents));
    }

    /**
     * The keys match the activity's own extras; the currency and company JSON are not included.
     */
    private Bundle buildCompanyBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("investor company", investorCompany);
        bundle.putString("investor user id", investorUserId);
        return bundle;
    }

    /**
     * Every screen, including the first, is added to the back stack, so a count of 1 means only
     * the first screen is showing.
     */
    private void replaceContainerFragment(Fragment fragment, String title) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.investments_container, fragment)
                .addToBackStack(title)
                .commit();
    }

    private void updateToolbarTitle() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With no entries the title is left as it is. For example, the company list, then company
        // "X", then the return screen gives three entries; popping one leaves "X" on top, and "X"
        // becomes the title.
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            String title = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();
            toolbar.setToolbarText(MGDUtils.isNotEmpty(title) ? title : getString(R.string.investments));
        }
    }

    @Override
    public void onBackPressed() {
        // The first screen is not popped, which would leave an empty container; the activity
        // closes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // The pop is applied asynchronously, and the back stack listener then sets the title
            // of the screen now on top.
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow follows the same rule as back: it pops a screen or, from the first one,
        // finishes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
