/*
 * Lists stores as rows with title, address and contact numbers. Each row reports a click on its
 * wrapper to a StoreActionListener with that store's title and id. The stores list is held by
 * reference and read on each bind and click.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel.StoreData;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class ProductEnquiryStoreAdapter extends RecyclerView.Adapter<ProductEnquiryStoreAdapter.ViewHolder> {

    private final Context context;
    private List<StoreData> stores;
    private StoreActionListener listener;

    public ProductEnquiryStoreAdapter(Context context, List<StoreData> stores, StoreActionListener listener) {
        this.context = context;
        this.stores = stores;
        this.listener = listener;
    }

    // Shows up to three numbers: the first two on one line, the third on the next
    private String formatContactNumbers(List<String> contactNumbers) {
        // The list needs at least one entry, or get(0) throws. For ["a","b","c","d"] the result is
        // "a, b\nc", and "d" is dropped.
        String formattedNums = contactNumbers.get(0);
        if (contactNumbers.size() > 1)
            formattedNums += ", " + contactNumbers.get(1);
        if (contactNumbers.size() > 2)
            formattedNums += "\n" + contactNumbers.get(2);
        return formattedNums;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.showroomNameTV.setText(stores.get(position).getTitle());
        holder.addressTV.setText(stores.get(position).getAddress());
        String formattedCN = formatContactNumbers(stores.get(position).getContactNumbers());
        holder.contactNumbers.setText(formattedCN);

        // A fresh listener is set on each bind, replacing any left on a recycled row.
        holder.storeDataWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store is looked up from the holder's adapter position at click time, so the
                // click follows the row's current item.
                listener.onStoreClick(stores.get(holder.getAdapterPosition()).getTitle(), stores.get(holder.getAdapterPosition()).getStoreId());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_enquiry_store_locator, parent, false));
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * Static, as it needs nothing from the adapter; its fields are filled by the generated
     * binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.showroom_name)
        FontTextView showroomNameTV;
        @BindView(R.id.address)
        FontTextView addressTV;
        @BindView(R.id.contact_no)
        FontTextView contactNumbers;
        @BindView(R.id.store_data_wrapper)
        LinearLayout storeDataWrapper;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface StoreActionListener {
        void onStoreClick(String title, String storeId);
    }
}
