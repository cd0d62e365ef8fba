/*
 * Shows gift vouchers as a list of images, one row per voucher. Each time a row is bound, the
 * voucher's image URL and the stored context are handed to CustomImageView.loadImage.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.GiftVouchersResponseModel;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class VouchersAdapter extends RecyclerView.Adapter<VouchersAdapter.ViewHolder> {

    private List<GiftVouchersResponseModel.GiftVouchersData> vouchers;
    private Context context;

    public VouchersAdapter(Context context, List<GiftVouchersResponseModel.GiftVouchersData> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loading in onBindViewHolder uses the
        // context given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_voucher, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // The voucher list must not be null, as its size is read directly; changes to it show only
        // after the adapter is notified.
        return vouchers.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.giftVoucherImage.loadImage(context, vouchers.get(position).getImageUrl());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_voucher_image)
        CustomImageView giftVoucherImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
