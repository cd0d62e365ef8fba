/*
 * Shows linked accounts in a RecyclerView as titled groups, each drawn as a header row followed by
 * one row per account, and handles unlinking, editing and opening an account from those rows.
 * Positions are mapped to groups through Section counts and offsets, and offsets are refreshed
 * only in getItemCount. Unlink and edit clicks store the chosen row in selectedPosition, and the
 * unlink click also stores the account. This adapter is handed to the confirmation dialog, the
 * presenter and the edit fragment, and its callback methods edit the section lists in place,
 * redraw, and write all accounts to PreferenceStore under "linked_accounts".
 */
package caltelin.qburst.com.caltelin.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.UnlinkAccountPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.ui.callbacks.LinkedAccountsRefreshView;
import app.ui.callbacks.LoadingView;
import app.ui.callbacks.MessageDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import preferences.PreferenceStore;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.fragments.EditSelfAccountFragment;
import caltelin.qburst.com.caltelin.fragments.ViewAccountFragment;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.UnlinkAccountRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class ProfileFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MessageDetailsView, LoadingView, CustomDialog.DialogListener,
        LinkedAccountsRefreshView {

    /**
     * The caller's list is kept by reference, and unlink and edit results change the account lists
     * inside its sections directly.
     */
    private final List<Section> sections;
    private final LayoutInflater inflater;
    /**
     * Told after an unlinked account has been removed and the remaining accounts stored; it may be
     * left null.
     */
    public UnlinkListener listener;
    private Activity activity;
    /**
     * Static, so every instance shares it; the row click handlers search it by customer ID. It is
     * reloaded from preferences on each bind and replaced by showLinkedAccounts.
     */
    public static List<LinkedAccountsModel> linkedAccounts;
    /**
     * Static adapter position set by the edit, unlink and next clicks; onUnlinked overwrites it
     * with the account's index inside its section.
     */
    public static int selectedPosition;
    /**
     * Account read from the unlink button's tag; unlinkAccount and onUnlinked both use it.
     */
    private LinkedAccountsModel selectedAccount;
    /**
     * Shown by showProgress and dismissed by the unlink and edit result callbacks.
     */
    private CustomProgressDialog progressDialog;

    public ProfileFragmentAdapter(Activity activity, List<Section> sections) {
        this.activity = activity;
        this.sections = sections;
        this.inflater = LayoutInflater.from(activity);
        this.progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for a section's first position; any other type gets an
        // account row.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.header_linked_account_list, parent, false);
            return new HeadingViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_linked_account_list, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onUnlinked() {
        // Runs after an unlink succeeds. It closes the progress dialog and
        // shows the success alert, and the list is only changed once that alert is dismissed.
        progressDialog.dismiss();
        if (activity != null) {
            MGDUtils.showAlertWithListener(activity, new CustomAlert.DismissListener() {
                @Override
                public void onDismiss() {
                    // selectedPosition still holds the adapter position from the unlink click
                    // here, so it picks the section. It is then replaced by the index that indexOf
                    // finds for selectedAccount by equals. With sections of 2 and 3 accounts and a
                    // click on position 5, the second section is found, and if the account is its
                    // second entry, selectedPosition becomes 1.
                    Section section = findSection(selectedPosition);
                    selectedPosition = section.accounts.indexOf(selectedAccount);
                    // Removing a section's last account also drops its header, since getCount then
                    // returns 0.
                    section.accounts.remove(selectedPosition);
                    notifyDataSetChanged();
                    // The accounts of all sections are written under "linked_accounts", replacing
                    // whatever was stored there.
                    String modified = PreferenceStore.getInstance(activity).serializeLinkedAccounts(allAccounts());
                    PreferenceStore.getInstance(activity).putString("linked_accounts",
                            modified);
                    if (listener != null) {
                        listener.onAccountUnlinked();
                    }
                }
            }, activity.getString(R.string.unlink_an_account_success_title), activity.getString(R.string.unlink_an_account_success));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeadingViewHolder) {
            bindHeading((HeadingViewHolder) viewHolder, position);
        } else {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            bindItem(holder, position);
            bindItemListeners(holder, position);
            updateButtonVisibility(holder, position);
        }

        // Runs for every row. The stored list replaces linkedAccounts only when it is non-null and
        // non-empty, so an empty stored list keeps the previous one.
        List<LinkedAccountsModel> getLinkedAccounts = PreferenceStore.getInstance(activity).getLinkedAccounts("linked_accounts");
        if (getLinkedAccounts != null && !getLinkedAccounts.isEmpty()) {
            linkedAccounts = getLinkedAccounts;
        }
    }

    @Override
    public int getItemCount() {
        // Besides counting, this gives each Section its starting position, which getAccount
        // depends on. A non-empty section adds its accounts plus one header, and an empty one adds
        // nothing. Sections of 2 and 3 accounts get offsets 0 and 3 and a total of 7.
        int offset = 0;
        for (Section section : sections) {
            section.offset = offset;
            offset += section.getCount();
        }
        return offset;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to its section's offset is that section's header. findSection returns
        // null for a position beyond every section.
        if (findSection(position).offset == position) {
            return 1;
        } else {
            return 2;
        }
    }


    private void bindItem(final ItemViewHolder holder, int position) {
        // getAccount turns the adapter position into a list index using the offset set in
        // getItemCount.
        LinkedAccountsModel linkedAccount = findSection(position).getAccount(position);
        holder.nameET.setText(linkedAccount.getName());
        holder.shortNameET.setText(linkedAccount.getShortName());
        holder.phoneET.setText(linkedAccount.getPhoneNo());
        holder.relationshipET.setText(linkedAccount.getRelationship());
        holder.storeLocationET.setText(linkedAccount.getLocation());
        // Getting unlinked account data after clicking / touching the Unlink linked account button of that view
        holder.unlinkLinkedAccountBtn.setTag(linkedAccount);
        // intValue drops any fraction for the bar, while the text uses the value's own string
        // form; a missing value shows 0 in both.
        if (linkedAccount.getPercentage() != null) {
            holder.progressBar.setProgress(linkedAccount.getPercentage().intValue());
            holder.progressPercentage.setText("" + linkedAccount.getPercentage());
        } else {
            holder.progressBar.setProgress(0);
            holder.progressPercentage.setText("0");
        }

        // The customer ID text set here is what the next and row click handlers later match
        // against linkedAccounts.
        holder.customerID.setText(linkedAccount.getCustomerId());

    }

    private void bindHeading(HeadingViewHolder holder, int position) {
        Section section = findSection(position);
        holder.accountsTV.setText(section.title);
    }

    /**
     * The handlers capture position as it was at bind time and are set again on each bind.
     */
    private void bindItemListeners(ItemViewHolder holder, final int position) {

        holder.editLinkedAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                openEditAccount();
            }
        });

        holder.unlinkLinkedAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account comes from the tag set in bindItem, so onUnlinked later finds it by
                // equality rather than by position.
                selectedAccount = (LinkedAccountsModel) v.getTag();
                selectedPosition = position;
                // This adapter is the dialog's listener: OK leads to onDialogOk and unlinkAccount,
                // and cancel does nothing.
                MGDUtils.showAlert(activity, ProfileFragmentAdapter.this, activity.getString(R.string.title_activity_unlink_accounts), "Are you sure you want to unlink account?");
                ((CommonActivity) Objects.requireNonNull(activity))
                        .checkForAppUpdate();

            }
        });

        holder.ic_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                // The view's context must be an AppCompatActivity, or this cast throws.
                FragmentActivity hostActivity = (AppCompatActivity) view.getContext();
                ViewAccountFragment viewAccountFragment = new ViewAccountFragment();
                // Each entry whose trimmed customer ID equals the row's shown ID starts a
                // transaction that replaces R.id.container with the fragment and adds it to the
                // back stack.
                for (int i = 0; i < linkedAccounts.size(); i++) {
                    if (linkedAccounts.get(i).getCustomerId().trim().equals(holder.customerID.getText().toString().trim())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("customerId", linkedAccounts.get(i).getCustomerId());
                        bundle.putString("sessionToken", PreferenceStore.getInstance(MGDApplication.getAppContext()).getString("Session Token"));
                        bundle.putString("id", linkedAccounts.get(i).getLinkId());
                        bundle.putString("countryNameCode", linkedAccounts.get(i).getCountryNameCode());
                        // A relationship of "self", in any letter case, sets the relationship flag
                        // to true.
                        if (linkedAccounts.get(i).getRelationship().equalsIgnoreCase("self")){
                            bundle.putBoolean("relationship", true);
                        } else {
                            bundle.putBoolean("relationship", false);
                        }
                        viewAccountFragment.setArguments(bundle);
                        hostActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, viewAccountFragment).addToBackStack(null).commit();
                    }
                }
            }
        });

        // Same lookup and navigation as the next button, plus showProfileScreen set to true;
        // unlike that button, it leaves selectedPosition unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity hostActivity = (AppCompatActivity) view.getContext();
                ViewAccountFragment viewAccountFragment = new ViewAccountFragment();
                for (int i = 0; i < linkedAccounts.size(); i++) {
                    if (linkedAccounts.get(i).getCustomerId().trim().equals(holder.customerID.getText().toString().trim())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("customerId", linkedAccounts.get(i).getCustomerId());
                        bundle.putString("sessionToken", PreferenceStore.getInstance(MGDApplication.getAppContext()).getString("Session Token"));
                        bundle.putString("id", linkedAccounts.get(i).getLinkId());
                        bundle.putString("countryNameCode", linkedAccounts.get(i).getCountryNameCode());
                        bundle.putBoolean("showProfileScreen", true);
                        if (linkedAccounts.get(i).getRelationship().equalsIgnoreCase("self")){
                            bundle.putBoolean("relationship", true);
                        } else {
                            bundle.putBoolean("relationship", false);
                        }
                        viewAccountFragment.setArguments(bundle);
                        hostActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, viewAccountFragment).addToBackStack(null).commit();
                    }
                }

            }
        });

    }

    /**
     * Walks the sections by count alone, without their offsets, so it works before getItemCount
     * has run; a position outside every section gives null. Empty sections span no positions and
     * are never returned.
     */
    private Section findSection(int position) {
        int start = 0;
        int end;
        for (Section section : sections) {
            end = start + section.getCount();
            if (position >= start && position < end) {
                return section;
            }
            start = end;
        }
        return null;
    }

    /**
     * Concatenates the accounts in section order; this combined list is what gets stored.
     */
    private List<LinkedAccountsModel> allAccounts() {
        List<LinkedAccountsModel> all = new ArrayList<>();
        for (Section section : sections) {
            all.addAll(section.accounts);
        }
        return all;
    }

    private void updateButtonVisibility(final ItemViewHolder holder, int position) {
        // Every account row hides the edit button and shows the unlink button, whatever its
        // position.
        holder.editLinkedAccountBtn.setVisibility(View.GONE);
        holder.unlinkLinkedAccountBtn.setVisibility(View.VISIBLE);
    }

    private void openEditAccount() {
        // selectedPosition is still the adapter position stored by the edit click.
        LinkedAccountsModel linkedAccount = findSection(selectedPosition).getAccount(selectedPosition);
        EditSelfAccountFragment editFragment = new EditSelfAccountFragment();
        editFragment.setUserDetails(linkedAccount.getName(), linkedAccount.getShortName(), linkedAccount.getPhoneNo(), linkedAccount.getCustomerId());
        // The fragment gets this adapter and is shown through the activity's platform fragment
        // manager with an empty tag.
        editFragment.setAdapter(this);
        editFragment.show(activity.getFragmentManager(), "");
    }

    private void unlinkAccount() {
        // The request carries the stored session token, the stored "Customer ID" as the user, and
        // the customer ID of selectedAccount as the account to unlink.
        String sessionToken = PreferenceStore.getInstance(activity).getString("Session Token");
//        Get Customer ID
        String userId = PreferenceStore.getInstance(activity).getString("Customer ID");
        Section section = findSection(selectedPosition);
        String linkedAccountId = selectedAccount.getCustomerId();
        UnlinkAccountRequestModel unlinkAccountRequestModel = new UnlinkAccountRequestModel(sessionToken, userId, linkedAccountId);
        // The presenter receives this adapter as its view.
        UnlinkAccountPresenter unlinkAccountPresenter = new UnlinkAccountPresenter(activity, this);
        unlinkAccountPresenter.unlinkAccount(unlinkAccountRequestModel, Boolean.FALSE);

    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
        // These two exact messages send the user home through CommonActivity; any other text is
        // shown in an alert.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            ((CommonActivity) activity).resetToHome();
        } else {
            MGDUtils.showStoredAlert(activity, "Unlink Account", message);
        }
    }

    @Override
    public void showLinkedAccounts(List<LinkedAccountsModel> linkedAccounts) {
        // Only the static lookup list and its stored copy change; the sections and the visible
        // rows stay as they are.
        ProfileFragmentAdapter.linkedAccounts = linkedAccounts;
        String modified = PreferenceStore.getInstance(MGDApplication.getAppContext()).serializeLinkedAccounts(linkedAccounts);
        PreferenceStore.getInstance(MGDApplication.getAppContext()).putString("linked_accounts",
                modified);
    }

    @Override
    public void showLinkedAccountsRefreshError(String message) {
        // The given message is not shown; the toast text is fixed.
        Toast.makeText(MGDApplication.getAppContext(), "fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageDetails(String name, String shortName, String phoneNumber) {
        progressDialog.dismiss();
        MGDUtils.showStoredAlert(activity, "Edit Linked Account", "Updated linked account successfully");
        // selectedPosition here is the adapter position saved by the edit click. The change is
        // saved by storing the accounts of all sections.
        Section section = findSection(selectedPosition);
        LinkedAccountsModel linkedAccountsModel = section.getAccount(selectedPosition);
        // The model is changed in place inside its section list, so the redraw and the stored copy
        // both carry the new values.
        linkedAccountsModel.setName(name);
        linkedAccountsModel.setShortName(shortName);
        linkedAccountsModel.setPhoneNo(phoneNumber);
        notifyDataSetChanged();
        String modified = PreferenceStore.getInstance(activity).serializeLinkedAccounts(allAccounts());
        PreferenceStore.getInstance(activity).putString("linked_accounts",
                modified);
    }

    /**
     * Shows the shared dialog, which the result callbacks close.
     */
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showEditError(String message) {
        progressDialog.dismiss();
        MGDUtils.showStoredAlert(activity, "Edit Self Account", message);
    }

    @Override
    public void hideLoading() {
        // Besides closing the dialog, this always shows the no-internet alert.
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(activity);
    }

    @Override
    public void onDialogOk() {
        // Runs when the unlink confirmation is accepted and uses the selectedAccount stored by
        // that click.
        unlinkAccount();
    }

    @Override
    public void onDialogCancel() {

    }

    /**
     * Lets the owner react after an account has been unlinked and the stored list updated.
     */
    public interface UnlinkListener {
        void onAccountUnlinked();
    }

    /**
     * Holds grouping info about lines within a RecyclerView
     */
    public static class Section {
        private String title;
        private List<LinkedAccountsModel> accounts;
        /**
         * Adapter position of this section's header; only getItemCount sets it.
         */
        private int offset;

        public Section(String title, List<LinkedAccountsModel> accounts) {
            this.title = title;
            this.accounts = accounts;
        }

        private LinkedAccountsModel getAccount(int position) {
            // Subtracts the offset and one for the header: with offset 3, position 4 gives index
            // 0.
            return accounts.get(position - offset - 1);
        }

        private int getCount() {
            // An empty section takes no rows, not even a header, so it disappears from the list.
            if (accounts.size() == 0) {
                return 0;
            }
            return accounts.size() + 1;
        }
    }

    public static class HeadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accounts_text)
        FontTextView accountsTV;

        public HeadingViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView field from the header view.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        FontTextView nameET;;

        @BindView(R.id.short_name)
        FontTextView shortNameET;;

        @BindView(R.id.phone)
        FontTextView phoneET;;

        @BindView(R.id.customerID)
        FontTextView customerID;;

        @BindView(R.id.relationship)
        FontTextView relationshipET;;

        @BindView(R.id.store_location)
        FontTextView storeLocationET;;

        @BindView(R.id.edit_linked_account)
        ImageButton editLinkedAccountBtn;;

        @BindView(R.id.unlink_linked_account)
        ImageButton unlinkLinkedAccountBtn;;

        @BindView(R.id.ic_profile_next)
        ImageButton ic_next;;

        @BindView(R.id.progress_bar)
        CircularProgressBar progressBar;;

        @BindView(R.id.progress_percentage)
        FontTextView progressPercentage;;

        public ItemViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills every @BindView field below from the row view.
            ButterKnife.bind(this, view);
        }
    }

}
