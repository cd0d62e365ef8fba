/*
 * Drives one RecyclerView in one of five modes chosen by dataType: portfolios, companies, detail
 * names, returns or profiles. The mode fixes the view type of every row, which layout
 * onCreateViewHolder inflates, which bind method onBindViewHolder calls, and which list
 * getItemCount measures. Only the list for the current mode has to be set. Lists arrive through
 * the constructors or the set methods, each of which triggers a full rebind. Taps go to a
 * PortfolioClickListener in portfolio mode and to InvestmentsMasterActivity navigation methods in
 * the company and names modes.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.models.InvestmentPortfolioModel;
import caltelin.qburst.com.caltelin.models.InvestmentProfile;
import caltelin.qburst.com.caltelin.models.InvestmentReturn;
import caltelin.qburst.com.caltelin.models.InvestmentsModel;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class MyInvestmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<InvestmentPortfolioModel.PortfolioData> portfolios;
    private List<String> names;
    private List<InvestmentsModel.InvestmentsCompany> companies;
    private List<InvestmentProfile.InvestmentProfileData> profiles;
    private List<InvestmentReturn.InvestmentReturnData> returns;
    private PortfolioClickListener portfolioClickListener;
    /**
     * activity is the same object as context, after a cast. Only the two-argument constructor sets
     * it, and bindInvestments and bindDetails call through it.
     */
    private InvestmentsMasterActivity activity;
    // 0 portfolios, 1 companies, 2 names, 3 returns, 4 profiles
    private int dataType;

    /**
     * Used for the modes other than portfolio. The cast throws ClassCastException unless context
     * is an InvestmentsMasterActivity. Every list stays null until its setter runs, and
     * getItemCount calls size on the current mode's list, so the matching setter must run before
     * the adapter is laid out.
     */
    public MyInvestmentsAdapter(Context context, int dataType) {
        this.context = context;
        this.activity = (InvestmentsMasterActivity) context;
        this.dataType = dataType;
    }

    /**
     * Portfolio mode: dataType is fixed to 0 and the list and listener come in directly. activity
     * stays null, but in this mode every row has view type 0, so only bindPortfolio runs, and it
     * never reads activity.
     */
    public MyInvestmentsAdapter(Context context, List<InvestmentPortfolioModel.PortfolioData> myPortfolios, PortfolioClickListener portfolioClickListener) {
        portfolios = myPortfolios;
        this.context = context;
        this.dataType = 0;
        this.portfolioClickListener = portfolioClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's view type, which getItemViewType derives from dataType. The
        // cast in each case therefore matches the holder that onCreateViewHolder built for that
        // type. A holder of type -1 (EmptyViewHolder) matches no case and receives no binding.
        switch (holder.getItemViewType()) {

            case 0:
                bindPortfolio((InvestorPortfolioViewHolder) holder, position);
                break;
            case 1:
                bindInvestments((InvestmentsViewHolder) holder, position);
                break;
            case 2:
                bindDetails((InvestmentDetailsViewHolder) holder, position);
                break;
            case 3:
                bindReturnOn((InvestmentReturnOnViewHolder) holder, position);
                break;
            case 4:
                bindProfile((InvestmentProfileViewHolder) holder, position);
                break;
        }
    }

    private void bindPortfolio(InvestorPortfolioViewHolder holder, int position) {
        // The entry is read once into a local, so the click handler hands back this object even if
        // the list changes later.
        InvestmentPortfolioModel.PortfolioData portfolio = portfolios.get(position);
        holder.tvName.setText(portfolio.getInvName());
        holder.tvId.setText(portfolio.getId());
        holder.tvCountry.setText(portfolio.getCountry());
        // The total reads currency first, then amount; currency EUR with amount 2500 shows "EUR
        // 2500".
        holder.tvTotalInvestment.setText(portfolio.getCurrency() + " " + portfolio.getAmount());
        holder.llRootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The listener is optional here; with a null listener a tap does nothing.
                if (portfolioClickListener != null) {
                    portfolioClickListener.onPortfolioClick(portfolio);
                }
            }
        });
    }

    private void bindInvestments(InvestmentsViewHolder holder, int position) {
        holder.tvName.setText(companies.get(position).getCompany());
        // Each bind builds a new InvestmentsSharesAdapter over this company's shares. A share tap
        // and a row tap both open the same company detail. Both read companies at tap time, using
        // the position captured at bind.
        InvestmentsSharesAdapter investmentsSharesAdapter = new InvestmentsSharesAdapter(activity, companies.get(position).getShares(), new InvestmentsSharesAdapter.OnShareClickListener() {
            @Override
            public void onShareClick() {
                activity.showCompanyDetail(companies.get(position).getCompany());
            }
        });
        // A new LinearLayoutManager, vertical by default, is set on every bind; the nested list
        // lays out no shares until it has one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        holder.rvInvestmentShares.setLayoutManager(layoutManager);
        holder.rvInvestmentShares.setAdapter(investmentsSharesAdapter);
        holder.llRootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                activity.showCompanyDetail(companies.get(position).getCompany());
            }
        });
    }


    /**
     * In names mode the rows act as a fixed menu: the position, not the text, picks the action.
     * The names list must be ordered to match 0 showReturnOn, 1 showProfile, 2
     * showInvestorProfile, 3 showTaxDocuments.
     */
    private void bindDetails(InvestmentDetailsViewHolder holder, final int position) {
        holder.tvName.setText(names.get(position));
        holder.llRootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Positions 4 and above match no case, so taps on those rows do nothing.
                switch (position) {

                    case 0:
                        activity.showReturnOn();
                        break;

                    case 1:
                        activity.showProfile();
                        break;

                    case 2:
                        activity.showInvestorProfile();
                        break;

                    case 3:
                        activity.showTaxDocuments();
                        break;
                }
            }
        });
    }

    private void bindReturnOn(InvestmentReturnOnViewHolder holder, int position) {
        // Return rows get no click handler; they only show five fields of the entry.
        holder.tvAmount.setText(returns.get(position).getAmount());
        holder.tvCurrency.setText(returns.get(position).getCurrency());
        holder.tvPeriod.setText(returns.get(position).getPeriod());
        holder.tvDate.setText(returns.get(position).getPaymentdate());
        holder.tvAccount.setText(returns.get(position).getIobAccountNo());
    }

    private void bindProfile(InvestmentProfileViewHolder holder, int position) {
        // A colon is appended to the label, so a display name Country shows "Country:", with the
        // value in the separate tvDisplay view.
        holder.tvDisplayTitle.setText(profiles.get(position).getDisplayName() + ":");
        holder.tvDisplay.setText(profiles.get(position).getValues());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // i is the view type from getItemViewType: 0 to 4 for the five modes. Each maps to its own
        // layout and holder class, matching the casts in onBindViewHolder.
        switch (i) {
            case 0:
                View investorView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_investor_portfolio, viewGroup, false);
                return new InvestorPortfolioViewHolder(investorView);

            case 1:
                View investmentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_investments, viewGroup, false);
                return new InvestmentsViewHolder(investmentView);

            case 2:
                View detailsView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_investment_details, viewGroup, false);
                return new InvestmentDetailsViewHolder(detailsView);

            case 3:
                View returnView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_investment_return_on, viewGroup, false);
                return new InvestmentReturnOnViewHolder(returnView);

            case 4:
                View profileView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_investment_profile, viewGroup, false);
                return new InvestmentProfileViewHolder(profileView);
        }
        // Any other view type, which getItemViewType returns as -1 when dataType is outside 0 to
        // 4, falls through to empty_layout. It is inflated without a parent and wrapped in an
        // EmptyViewHolder that binds nothing.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.empty_layout, null);
        return new EmptyViewHolder(view);
    }

    /**
     * Each setter replaces one list by reference and rebinds all rows. Setting a list that belongs
     * to a mode other than dataType changes no visible row, since the count and binding follow
     * dataType alone.
     */
    public void setNames(List<String> names) {
        this.names = names;
        notifyDataSetChanged();
    }

    public void setCompanies(List<InvestmentsModel.InvestmentsCompany> companies) {
        this.companies = companies;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count depends only on the current mode, not on every list the adapter holds.
        return getCountForType();
    }

    /**
     * The count comes from the list tied to dataType. An unknown dataType gives 0 rows, while a
     * known one whose list is still null throws NullPointerException from size.
     */
    private int getCountForType() {
        switch (dataType) {

            case 0:
                return portfolios.size();
            case 1:
                return companies.size();

            case 2:
                return names.size();

            case 3:
                return returns.size();

            case 4:
                return profiles.size();

            default:
                return 0;
        }
    }

    public void setProfiles(List<InvestmentProfile.InvestmentProfileData> profiles) {
        this.profiles = profiles;
        notifyDataSetChanged();
    }

    public void setReturns(List<InvestmentReturn.InvestmentReturnData> investmentReturns) {
        this.returns = investmentReturns;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals dataType for 0 through 4, so all rows in one adapter share a single
        // type; any other value gives -1.
        if (dataType == 0) {
            return 0;
        } else if (dataType == 1) {
            return 1;
        } else if (dataType == 2) {
            return 2;
        } else if (dataType == 3) {
            return 3;
        } else if (dataType == 4) {
            return 4;
        } else {
            return -1;
        }
    }

    /**
     * Callback for portfolio mode; it receives the PortfolioData of the tapped row.
     */
    public interface PortfolioClickListener {
        void onPortfolioClick(InvestmentPortfolioModel.PortfolioData portfolio);
    }

    /**
     * Holder for names-mode rows: one name label inside a clickable root.
     */
    public static class InvestmentDetailsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        FontTextView tvName;

        @BindView(R.id.ll_rootView)
        LinearLayoutCompat llRootView;

        public InvestmentDetailsViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through the matching ViewBinding class.
            // The returned Unbinder is not kept here or in the other holders, so their fields stay
            // set for each holder's life.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for company rows. rvInvestmentShares carries the nested shares list that
     * bindInvestments wires up.
     */
    public static class InvestmentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        FontTextView tvName;

        @BindView(R.id.im_next)
        AppCompatImageView imNext;

        @BindView(R.id.ll_rootView)
        LinearLayoutCompat llRootView;

        @BindView(R.id.rv_investment_shares)
        RecyclerView rvInvestmentShares;


        public InvestmentsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for returns-mode rows, filled by bindReturnOn.
     */
    public static class InvestmentReturnOnViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_rootView)
        LinearLayoutCompat llRootView;

        @BindView(R.id.tv_amount)
        FontTextView tvAmount;

        @BindView(R.id.tv_currency)
        FontTextView tvCurrency;

        @BindView(R.id.tv_period)
        FontTextView tvPeriod;

        @BindView(R.id.tv_date)
        FontTextView tvDate;

        @BindView(R.id.tv_account)
        FontTextView tvAccount;

        public InvestmentReturnOnViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for portfolio rows, filled by bindPortfolio; its root layout takes the tap handler.
     */
    public static class InvestorPortfolioViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_rootView)
        LinearLayoutCompat llRootView;

        @BindView(R.id.tv_name)
        FontTextView tvName;

        @BindView(R.id.tv_id)
        FontTextView tvId;

        @BindView(R.id.tv_country)
        FontTextView tvCountry;

        @BindView(R.id.tv_total_investment)
        FontTextView tvTotalInvestment;

        @BindView(R.id.im_next)
        AppCompatImageView imNext;

        public InvestorPortfolioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for profile rows: a label view and a value view that bindProfile fills.
     */
    public static class InvestmentProfileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_rootView)
        LinearLayoutCompat llRootView;

        @BindView(R.id.tv_display_title)
        FontTextView tvDisplayTitle;

        @BindView(R.id.tv_display)
        FontTextView tvDisplay;

        public InvestmentProfileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder holder with no fields, returned for view types outside 0 to 4.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
