/*
 * Shows scheme records in a RecyclerView with two row layouts chosen by status: a status of
 * PROCESSING, in any case, gets the in-process row, and anything else, including null, gets the
 * after-process row. Only after-process rows get listeners. Lifting a finger on the pay icon opens
 * SchemePaymentActivity unless the scheme is REDEEMED, and lifting it on the detail section opens
 * a SchemeDescriptionDialog. A click on the history icon opens PaymentHistoryActivity. countryCode
 * and linkId come from setters and are copied into preferences and intent extras, so they should
 * be set before rows are tapped.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.ActionView;

import preferences.PreferenceStore;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.PaymentHistoryActivity;
import caltelin.qburst.com.caltelin.activities.SchemePaymentActivity;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.SchemeDescriptionDialog;

public class MySchemesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActionView {

    /**
     * Read by position in every callback. The adapter keeps the caller's list itself, so that list
     * must match what the RecyclerView was last notified about.
     */
    private List<MySchemesResponseModel.MySchemesDetails> schemes;
    private Context context;
    private String countryCode, linkId;
    /**
     * Index of the scheme being paid, or -1 when there is none. payIfNotRedeemed sets it just
     * before openSchemePayment reads it, and it is reset to -1 afterwards.
     */
    private int selectedPosition;
    /**
     * True from the moment a description dialog is shown until performAction is called. This keeps
     * a second dialog from stacking on the first.
     */
    private boolean dialogShown;

    public MySchemesAdapter(Context context, List<MySchemesResponseModel.MySchemesDetails> schemes) {

        this.schemes = schemes;
        this.context = context;
        this.selectedPosition = -1;
    }

    /**
     * Calls made while the flag is set are ignored. The adapter registers itself as the dialog's
     * listener so that performAction can clear the flag later.
     */
    private void showSchemeDescription(int position) {
        if(!dialogShown) {
            SchemeDescriptionDialog schemeDescription = new SchemeDescriptionDialog(context, R.style.FragmentStyle);
            schemeDescription.setListener(this);
            schemeDescription.setCountryCode(countryCode);
            schemeDescription.setSchemeDetails(schemes.get(position));
            schemeDescription.show();
            dialogShown = true;
        }
    }

    @Override
    public void performAction() {
        dialogShown = false;
    }

    /**
     * Writes linkId and countryCode to PreferenceStore under "mgd customer id" and "Country Name
     * Code", and also passes both as extras along with the whole selected scheme object.
     * selectedPosition must be a valid index when this runs.
     */
    private void openSchemePayment() {
        PreferenceStore.getInstance(context).putString("mgd customer id", linkId);
        PreferenceStore.getInstance(context).putString("Country Name Code", countryCode);
        Intent paySchemeIntent = new Intent(context, SchemePaymentActivity.class);
        paySchemeIntent.putExtra("Scheme Details", schemes.get(selectedPosition));
        paySchemeIntent.putExtra("Country Name Code", countryCode);
        paySchemeIntent.putExtra("Link ID", linkId);
        context.startActivity(paySchemeIntent);
        // The reset keeps a later call from reusing a stale index.
        selectedPosition = -1 ;
    }


    private void openPaymentHistory(int position) {

        Intent openHistoryIntent = new Intent(context, PaymentHistoryActivity.class);
        openHistoryIntent.putExtra("Scheme id", schemes.get(position).getSchemeId());
        openHistoryIntent.putExtra("Scheme name", schemes.get(position).getSchemeName());
        openHistoryIntent.putExtra("User name", schemes.get(position).getCustomerName());
        openHistoryIntent.putExtra("Scheme type id", schemes.get(position).getSchemeTypeId());
        openHistoryIntent.putExtra("Scheme store id", schemes.get(position).getSchemeStoreId());
        // Link ID is added only when it is set, while the country code is added even when it is
        // null.
        if(linkId != null) {
            openHistoryIntent.putExtra("Link ID", linkId);
        }
        openHistoryIntent.putExtra("Country Name Code", countryCode);
        openHistoryIntent.putExtra("User's city", schemes.get(position).getBranch());
        openHistoryIntent.putExtra("Date", schemes.get(position).getStartDate());
        openHistoryIntent.putExtra("currency", schemes.get(position).getCurrency());

        context.startActivity(openHistoryIntent);

    }

    /**
     * Skips a scheme whose status equals REDEEMED, ignoring case. For example, "redeemed" does
     * nothing, while "ACTIVE" or a status that MGDUtils.isNotEmpty rejects opens the payment
     * screen.
     */
    private void payIfNotRedeemed(int layoutPosition) {
        if (!(MGDUtils.isNotEmpty(schemes.get(layoutPosition).getSchemeStatus())
                && schemes.get(layoutPosition).getSchemeStatus().
                equalsIgnoreCase("REDEEMED"))) {
            selectedPosition = layoutPosition;
            openSchemePayment();
        }
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public int getItemCount() {
        return schemes.size();
    }

    /**
     * The null check must come first because equalsIgnoreCase is called on the status. For
     * example, "processing" gives 0, and "REDEEMED" or null gives 1. These two numbers must match
     * onCreateViewHolder and onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if(schemes.get(position).getSchemeStatus() == null)
                return 1;
        if(schemes.get(position).getSchemeStatus().equalsIgnoreCase("PROCESSING"))
            return 0 ;
        else return 1 ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast depends on onCreateViewHolder building a ProcessingViewHolder for type 0 and an
        // AfterProcessingViewHolder for every other type.
        if(holder.getItemViewType() == 0) {
            bindProcessing((ProcessingViewHolder) holder, position);
        }

        else {
            bindAfterProcessing((AfterProcessingViewHolder) holder, position);
        }
    }

    private void bindAfterProcessing(AfterProcessingViewHolder holder, int position) {
        MySchemesResponseModel.MySchemesDetails details = schemes.get(position);
        // For example, name "A" and id "7" show "A - 7". A null part appears as "null" through
        // string concatenation.
        String customerName = details.getCustomerName() + " - " + details.getSchemeId();
        holder.schemeHolder.setText(customerName);
        holder.schemeName.setText(details.getSchemeName());
        String dateBranchString = details.getStartDate() + " - " +  details.getBranch();
        holder.schemeDate.setText(dateBranchString);

        if(MGDUtils.isNotEmpty(schemes.get(position).getSchemeStatus())) {
            // The status gets one leading space, for example " ACTIVE". The else branch hides the
            // view so that a reused holder does not keep an earlier row's status.
            holder.schemeStatus.setText(String.format("%s%s", " ", details.getSchemeStatus()));
            holder.schemeStatus.setVisibility(View.VISIBLE);
        }else
            holder.schemeStatus.setVisibility(View.GONE);

        // Redeemed rows show the pay icon at half opacity. Alpha is set back to 1 otherwise
        // because holders are reused across rows.
        if(MGDUtils.isNotEmpty(schemes.get(position).getSchemeStatus())
                && schemes.get(position).getSchemeStatus().equalsIgnoreCase("REDEEMED")){
            holder.payNow.setAlpha((float) 0.5);
        }else{
            holder.payNow.setAlpha(1f);
        }


    }

    private void bindProcessing(ProcessingViewHolder holder, int position) {
        MySchemesResponseModel.MySchemesDetails details = schemes.get(position);
        holder.schemeHolder.setText(details.getCustomerName());
        holder.schemeDate.setText(String.format("%s%s", " ", details.getStartDate()));

        if (MGDUtils.isNotEmpty(schemes.get(position).getSchemeStatus())) {
            holder.schemeStatus.setText(String.format("%s%s", " ", details.getSchemeStatus()));
            holder.schemeStatus.setVisibility(View.VISIBLE);
        } else
            holder.schemeStatus.setVisibility(View.GONE);

        holder.schemeStatusMessage.setItalicsBookFont(context);

        // The application id gets a leading space and is hidden when empty, for the same reuse
        // reason.
        if (MGDUtils.isNotEmpty(details.getApplicationId())) {
            holder.applicationId.setText(String.format("%s%s", " ", details.getApplicationId()));
            holder.applicationId.setVisibility(View.VISIBLE);
        }else {
            holder.applicationId.setVisibility(View.GONE);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 inflates the in-process layout and any other value inflates the
        // after-process layout. attachToRoot is false because the RecyclerView adds the view
        // itself.
        if(viewType == 0) {
            View view = inflater.inflate(R.layout.item_user_schemes_in_process, parent, false);
            return new ProcessingViewHolder(view);
        }
        else {
            View view = inflater.inflate(R.layout.item_user_schemes_after_process, parent, false);
            return  new AfterProcessingViewHolder(view);
        }
    }

    /**
     * No listeners are attached here, so in-process rows react to no touch set by this adapter.
     */
    public class ProcessingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_id)
        FontTextView schemeHolder;
        @BindView(R.id.date_place)
        FontTextView schemeDate;
        @BindView(R.id.scheme_status)
        FontTextView schemeStatus;
        @BindView(R.id.scheme_status_message)
        FontTextView schemeStatusMessage;

        @BindView(R.id.application_id)
        FontTextView applicationId;

        @BindView(R.id.scheme_detail_wrapper)
        LinearLayoutCompat schemeDetailSection;

        public ProcessingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }




    }

    public class AfterProcessingViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.name_id)
        FontTextView schemeHolder;
        @BindView(R.id.date_place)
        FontTextView schemeDate;
        @BindView(R.id.scheme_name)
        FontTextView schemeName;
        @BindView(R.id.scheme_status)
        FontTextView schemeStatus;
        @BindView(R.id.pay_now)
        ImageView payNow;
        @BindView(R.id.payment_history)
        ImageView paymentHistory;
        @BindView(R.id.scheme_detail_wrapper)
        LinearLayoutCompat schemeDetailSection;



        /**
         * Listeners are attached once per holder. Each one reads getLayoutPosition when the event
         * arrives, so it acts on whichever row the holder shows at that moment.
         */
        public AfterProcessingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setupListeners();

        }

        private void setupListeners() {

            // Only ACTION_UP triggers payment. Returning true for every event consumes the initial
            // down event, which is what lets the later up event reach this listener.
            payNow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if ((event.getAction()) == MotionEvent.ACTION_UP) {
                        getAdapter().payIfNotRedeemed(getLayoutPosition());
                    }
                    return true;
                }
            });

            schemeDetailSection.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if ((event.getAction()) == MotionEvent.ACTION_UP)
                        getAdapter().showSchemeDescription(getLayoutPosition());
                    return true;
                }
            });

            // Unlike the other two views, this one uses an ordinary click listener.
            paymentHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAdapter().openPaymentHistory(getLayoutPosition());
                }
            });
        }

        final MySchemesAdapter getAdapter() {
            return MySchemesAdapter.this;
        }


    }

}
