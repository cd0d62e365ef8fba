/*
 * Lists linked accounts, each row showing name, phone and location with an unlink icon, and
 * unlinks a tapped account through a confirm-then-request flow. A tap stores the row in
 * selectedPosition and opens a confirmation alert with this adapter as its listener. onDialogOk
 * builds a request from the stored session token and customer id plus that row's account id, shows
 * the progress dialog and passes the request to UnlinkAccountPresenter with this adapter as its
 * LoadingView. Each LoadingView method below first dismisses that dialog. onUnlinked drops the row
 * and tells the activity once none remain; showMessage reports errors or sends the user home.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.UnlinkAccountPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.LoadingView;

import java.util.List;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.UnlinkAccountsActivity;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.UnlinkAccountRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class LinkedAccountsAdapter extends RecyclerView.Adapter<LinkedAccountsAdapter.ViewHolder> implements CustomDialog.DialogListener, LoadingView {
    private CustomProgressDialog progressDialog;
    private LayoutInflater inflater;
    private UnlinkAccountsActivity activity;
    private List<LinkedAccountsModel> accounts;

    public LinkedAccountsAdapter(UnlinkAccountsActivity activity, List<LinkedAccountsModel> models) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        // Kept as passed, not copied, so removals in onUnlinked also change the caller's list.
        this.accounts = models;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public LinkedAccountsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.item_linked_account, parent, false));
    }

    @Override
    public void onBindViewHolder(LinkedAccountsAdapter.ViewHolder holder, int position) {
        holder.nameTV.setText(accounts.get(position).getName());
        holder.phoneTV.setText(accounts.get(position).getPhoneNo());
        holder.locationTV.setText(accounts.get(position).getLocation());

        holder.unlinkIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the icon is tapped, not taken from the bound position,
                // which can be stale once onUnlinked has removed an earlier row.
                selectedPosition = holder.getAdapterPosition();
                MGDUtils.showAlert(activity, LinkedAccountsAdapter.this, "Unlink Account", "Are you sure you want to unlink account?");
            }
        });
    }

    /**
     * Static, so one value is shared by every instance; it must still name the tapped row when
     * onDialogOk runs and again when the reply arrives.
     */
    private static int selectedPosition;

    /**
     * Cancelling sends no request; selectedPosition keeps its value until the next tap replaces
     * it.
     */
    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onDialogOk() {
        // Both values are read when OK is pressed, not when the adapter is built, so the current
        // stored session is the one sent.
        String sessionToken = PreferenceStore.from(activity).getString("Session Token");
        String customerId = PreferenceStore.from(activity).getString("Customer ID");
        // The dialog opens before the request starts, and the LoadingView methods below close it.
        progressDialog.show();
        UnlinkAccountRequestModel unlinkAccountRequestModel = new UnlinkAccountRequestModel(sessionToken, customerId,
                accounts.get(selectedPosition).getCustomerId());
        new UnlinkAccountPresenter(activity, this).unlinkAccount(unlinkAccountRequestModel, Boolean.TRUE);

    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onUnlinked() {
        progressDialog.dismiss();
        MGDUtils.showStoredAlert(activity,
                activity.getString(R.string.title_activity_unlink_accounts),
                "Account unlinked successfully");

        // Example: unlinking row 1 of [A, B, C] leaves [A, C]. The whole list is redrawn because
        // every row after the removed one moves up by one.
        accounts.remove(selectedPosition);
        notifyDataSetChanged();
        // Once the last account is gone, the activity's empty state replaces the list.
        if (accounts.isEmpty()) {
            activity.showNoAccounts();
        }
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(activity);
    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
        // A session or user error sends the user back home with no alert, and the method stops
        // here.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
            return;
        }
        // An empty message is replaced by the generic error string, so the alert never shows a
        // blank body.
        if (!MGDUtils.isNotEmpty(message))
            message = activity.getString(R.string.something_went_wrong);

        MGDUtils.showStoredAlert(activity, "Unlink Account", message);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        FontTextView nameTV;

        @BindView(R.id.phone)
        FontTextView phoneTV;

        @BindView(R.id.location)
        FontTextView locationTV;

        @BindView(R.id.unlink_account)
        ImageView unlinkIV;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
