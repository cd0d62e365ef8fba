/*
 * Shows store search results as rows with the store's name, address and contact numbers. Rows
 * start a call, open promotions for the store's coordinates, or report the chosen result back to
 * the owning locator fragment. Each row's views are bound by Butterknife in the holder
 * constructor, which also installs the touch handlers once per holder. Bind-time work then fills
 * text and the offers click handler. Every lookup goes through the shared store list by position,
 * so the list must keep the same order and size as the adapter reports.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.PromotionsActivity;
import caltelin.qburst.com.caltelin.fragments.StoreLocatorFragment;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel.StoreData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class SearchOtherStoreAdapter extends RecyclerView.Adapter<SearchOtherStoreAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference, not copied, so changes made by the caller show up here once
     * the adapter is notified.
     */
    private List<StoreData> storeList;
    private final LayoutInflater inflater;

    /**
     * The fragment supplies the activity used to start promotions and receives search-result
     * selections.
     */
    private StoreLocatorFragment fragment;

    public SearchOtherStoreAdapter(Context context, List<StoreData> storeList, StoreLocatorFragment fragment) {
        this.context = context;
        this.storeList = storeList;
        this.inflater = LayoutInflater.from(context);
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container, int position) {
        // The root passed with attachToRoot false sizes the row from the parent's layout params,
        // and leaves attaching it to RecyclerView.
        View view = inflater.inflate(R.layout.item_store_location_list, container, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.showroomNameTV.setText(storeList.get(position).getShowroomName());
        viewHolder.addressTV.setText(storeList.get(position).getAddress());

        // Example: numbers ["111", "222", "333", "444"] display as "111, 222" on one line and
        // "333" below it. A fourth or later number is not shown.
        List<String> contactNumbers = storeList.get(position).getContactNumbers();
        String numbers = formatContactNumbers(contactNumbers);
        viewHolder.contactNumbers.setText(numbers);

        // A new listener is set on every bind, replacing the old one. The position captured here
        // is the one at bind time, and the store's coordinates are looked up from the list only at
        // click time.
        viewHolder.storeOffersTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), PromotionsActivity.class);
                // Coordinates go to PromotionsActivity as strings, not doubles, under the keys
                // "Latitude" and "Longitude".
                intent.putExtra("Latitude", Double.toString((storeList.get(position).getLatitude())));
                intent.putExtra("Longitude", Double.toString((storeList.get(position).getLongitude())));
                fragment.getActivity().startActivity(intent);
            }
        });
    }

    /**
     * The holder is an inner class so its handlers can reach the adapter's store list and context
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.showroom_name)
        FontTextView showroomNameTV;

        @BindView(R.id.address)
        FontTextView addressTV;

        @BindView(R.id.direction)
        ImageView directionIV;

        @BindView(R.id.dial)
        FontTextView dialLabel;

        @BindView(R.id.store_offers)
        FontTextView storeOffersTV;

        @BindView(R.id.contact_no)
        FontTextView contactNumbers;

        @BindView(R.id.store_data_wrapper)
        LinearLayout storeDataWrapper;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupTouchListeners();
        }

        /**
         * The listeners are set once per holder and work out the row position on each touch, so
         * recycled holders stay correct without being re-registered.
         */
        private void setupTouchListeners() {

            dialLabel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only the finger-up event triggers the action. Returning true for every event
                    // consumes the whole gesture, so no click or parent handler also reacts.
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        dialStoreNumber(getLayoutPosition());
                    }
                    return true;
                }
            });

            storeDataWrapper.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Selection uses the adapter position while dialing uses the layout
                        // position. The two differ only while list changes are pending layout.
                        onStoreSelected(getAdapterPosition());
                    }
                    return true;
                }
            });
        }

        /**
         * Exactly one number goes straight to a call confirmation. Any other count goes to a list
         * dialog to pick from.
         */
        private void dialStoreNumber(int position) {
            List<String> contactNumbers = storeList.get(position).getContactNumbers();
            if (contactNumbers.size() == 1) {
                MGDUtils.showCallConfirmation(context, contactNumbers.get(0));
            } else {
                MGDUtils.showListDialog(context, contactNumbers);
            }
        }
    }

    /**
     * Selection is delegated to the fragment by index into the same list this adapter shows.
     */
    private void onStoreSelected(int position) {
        fragment.selectSearchResult(position);
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    /**
     * The first number is read without a size check, so every store needs at least one contact
     * number. An empty list throws IndexOutOfBoundsException.
     */
    private String formatContactNumbers(List<String> contactNumbers) {
        String formattedNumbers = contactNumbers.get(0);

        if (contactNumbers.size() > 1) {
            formattedNumbers += ", " + contactNumbers.get(1);
        }

        if (contactNumbers.size() > 2) {
            formattedNumbers += "\n" + contactNumbers.get(2);
        }

        return formattedNumbers;
    }
}
