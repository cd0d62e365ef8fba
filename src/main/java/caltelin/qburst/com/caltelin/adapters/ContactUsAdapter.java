/*
 * Lists contact sections (name, address and optional email, fax, phone and toll-free number) in a
 * RecyclerView. Each bind first styles the row by the parity of its position, then fills the text
 * views from the item at that position, hiding each optional line whose value is empty. The list
 * given to the constructor is kept, not copied, so its size drives getItemCount directly.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.ContactUsResponseModel;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.ViewHolder> {
    private Context context;
    private final LayoutInflater inflater;
    private List<ContactUsResponseModel.ContactUsData> items;

    public ContactUsAdapter(Context context, List<ContactUsResponseModel.ContactUsData> data) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the section layout params from the RecyclerView
        // without attaching it; RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.contact_us_section, parent, false);
        return new ViewHolder(view);
    }

    // Alternates background colour and angle icon between even and odd rows
    private void styleRow(int position, ViewHolder holder) {
        if (isEvenRow(position)) {
            holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.contact_us_background_even));
            holder.angleIV.setImageDrawable(context.getResources().getDrawable(2131231466));
        } else {
            holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.contact_us_background_odd));
            holder.angleIV.setImageDrawable(context.getResources().getDrawable(2131231191));
        }
    }

    /**
     * Position 0 counts as even, so the first row gets the even colour and icon, 1 gets the odd
     * ones, and 2 the even ones again.
     */
    private boolean isEvenRow(int position) {
        return position % 2 == 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Styling runs on every bind because holders are reused across positions; a holder first
        // bound at an odd row may come back at an even one.
        styleRow(position, holder);
        ContactUsResponseModel.ContactUsData currentItem = items.get(position);
        holder.nameTV.setText(currentItem.getName());
        holder.addressTV.setText(currentItem.getAddress());
        // Each optional line sets visibility in both branches, since a recycled holder may still
        // carry VISIBLE or GONE from its previous item. The getters are used directly, so these
        // values must be non-null; an empty string hides the line, while a fax of "12345" shows as
        // "Fax : 12345".
        if (!currentItem.getEmail().isEmpty()) {
            holder.emailTV.setVisibility(View.VISIBLE);
            holder.emailTV.setText("Email : " + currentItem.getEmail());
        } else {
            holder.emailTV.setVisibility(View.GONE);
        }
        if (!currentItem.getFax().isEmpty()) {
            holder.faxTV.setVisibility(View.VISIBLE);
            holder.faxTV.setText("Fax : " + currentItem.getFax());
        } else {
            holder.faxTV.setVisibility(View.GONE);
        }
        if (!currentItem.getPhone().isEmpty()) {
            holder.phoneNumberTV.setVisibility(View.VISIBLE);
            holder.phoneNumberTV.setText("Phone : " + currentItem.getPhone());
        } else {
            holder.phoneNumberTV.setVisibility(View.GONE);
        }
        if (!currentItem.getTollFreeNumber().isEmpty()) {
            holder.tollFreeTV.setVisibility(View.VISIBLE);
            holder.tollFreeTV.setText("Toll Free Number : " + currentItem.getTollFreeNumber());
        } else {
            holder.tollFreeTV.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootview)
        LinearLayout rootView;
        @BindView(R.id.name)
        FontTextView nameTV;
        @BindView(R.id.email)
        FontTextView emailTV;
        @BindView(R.id.fax)
        FontTextView faxTV;
        @BindView(R.id.phone_number)
        FontTextView phoneNumberTV;
        @BindView(R.id.tollfree)
        FontTextView tollFreeTV;
        @BindView(R.id.address)
        FontTextView addressTV;
        @BindView(R.id.angle_icon)
        ImageView angleIV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
