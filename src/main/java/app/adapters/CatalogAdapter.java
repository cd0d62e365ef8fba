/*
 * Binds a list of catalog items to a RecyclerView, inflating one row layout per holder and filling
 * each row with the item's name and an image. Each holder is its own row's click listener and
 * shows a toast with the row position.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CatalogModel;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.CatalogViewHolder> {
    private Context context;
    private List<CatalogModel> catalogItems;

    public CatalogAdapter(Context context, List<CatalogModel> catalogItems) {
        this.context = context;
        this.catalogItems = catalogItems;
        // Logs the list size at error level when the adapter is built.
        Log.e("product list","list"+catalogItems.size());
    }

    @Override
    public CatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.catalog_list, parent, false);
            return new CatalogViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return catalogItems.size();
    }

     @Override
    public void onBindViewHolder(CatalogViewHolder holder, int position) {
        holder.nameView.setText(catalogItems.get(position).getItemName());
        // The item image value is a drawable resource id, not a URL.
        holder.imageView.setImageResource(catalogItems.get(position).getItemImage());
    }

    public class CatalogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private ImageView imageView;

        public CatalogViewHolder(View itemView) {
            super(itemView);
            // The holder registers itself as the listener, so a click anywhere on the row reaches
            // onClick.
            itemView.setOnClickListener(this);
            nameView = (TextView) itemView.findViewById(R.id.product_name);
            imageView = (ImageView) itemView.findViewById(R.id.product_image);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects whichever item is currently bound
            // to this holder.
            Toast.makeText(v.getContext(), "Clicked Country Position = " + getPosition(), Toast.LENGTH_SHORT).show();
        }


    }
}
