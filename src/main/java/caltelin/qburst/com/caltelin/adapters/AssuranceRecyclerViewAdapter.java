/*
 * Shows assurance categories as a grid of rows, where each row view has six fixed slots and a
 * row's items are those whose getRow value equals the row's adapter position. Binding picks a slot
 * layout from the number of items in the row, hides the unused slots, and dims the item whose id
 * equals the static selectedId. Clicks go through onItemSelected. Inside AssuranceDetailActivity,
 * a new selection sends a request built from stored location preferences and rebinds all rows.
 * From any other context, the click starts AssuranceDetailActivity with the chosen item and the
 * full list.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AssuranceDetailActivity;
import caltelin.qburst.com.caltelin.services.AssuranceRequester;
import preferences.PreferenceStore;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsModel;
import caltelin.qburst.com.caltelin.models.AssuranceRequestModel;
import app.image.SafeClickListener;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class AssuranceRecyclerViewAdapter extends RecyclerView.Adapter<AssuranceRecyclerViewAdapter.ViewHolder> {

    private final Context context;
    /**
     * Full list across all rows; each model carries its own row number, which onBindViewHolder
     * uses to group items.
     */
    private List<AssuranceDetailsModel> items;
    /**
     * Both are computed once in the constructor by integer division and remainder, e.g. 7 items
     * give fullRows 2 and extraItems 1; nothing shown here updates them afterwards.
     */
    private int fullRows = 0;
    private int extraItems = 0;

    private final LayoutInflater inflater;

    /**
     * Static, so it is shared by every adapter instance and outlives any one adapter; each
     * constructor call overwrites it, and bindItem compares it with item ids to decide which item
     * to dim.
     */
    private static int selectedId = -1;


    public AssuranceRecyclerViewAdapter(List<AssuranceDetailsModel> images, int selectedId, Context context) {
        this.context = context;
        this.items = images;
        // Assigns the static field through this, so constructing a second adapter changes the
        // selection seen by the first.
        this.selectedId = selectedId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fullRows = items.size() / 3;
        extraItems = items.size() % 3;
    }

    @Override
    public int getItemCount() {
        // Lists of up to five items report a single row, even when the list is empty; above five,
        // integer division gives the count, e.g. 7 items give 2 rows and 9 give 3.
        if (items.size() <= 5) {
            return 1;
        }
        return items.size() / 3;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Collect the items that belong to this row
            List<AssuranceDetailsModel> rowItems = new ArrayList<>();
            // Scans the whole list on every bind, so a row gets exactly the items whose getRow
            // matches this position, in list order; a position with no matching items gets an
            // empty list.
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getRow() == holder.getAdapterPosition()) {
                    rowItems.add(items.get(j));
                }
            }
            // bindRow chooses the slots from rowItems' size, and the listeners below index into
            // the same list, so their indices must agree with the slot assignment in bindRow.
            bindRow(holder, rowItems);
            // Listeners are replaced on each bind, so a recycled holder never keeps a previous
            // row's list; the first three slots are shown only for rows of three to five items.
            holder.clRootViewFirst.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    onItemSelected(rowItems, 0);
                }
            });
            holder.clRootViewSecond.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    onItemSelected(rowItems, 1);
                }
            });
            holder.clRootViewThird.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    onItemSelected(rowItems, 2);
                }
            });
            holder.clRootViewFourth.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // This checks the size of the row. With fewer than three items in the row,
                    // the fourth and fifth slots map to row indices 0 and 1, as
                    // bound for a two-item row.
                    if (rowItems.size() < 3) {
                        onItemSelected(rowItems, 0);
                    } else {
                        onItemSelected(rowItems, 3);
                    }
                }
            });
            holder.clRootViewFifth.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (rowItems.size() < 3) {
                        onItemSelected(rowItems, 1);
                    } else {
                        onItemSelected(rowItems, 4);
                    }
                }
            });
            holder.clRootViewSixth.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // This uses index 0 only when the row has fewer than three items.
                    // Otherwise it uses index 3, which is the fourth item of a four-item row.
                    if (rowItems.size() < 3) {
                        onItemSelected(rowItems, 0);
                    } else {
                        onItemSelected(rowItems, 3);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception during binding or listener setup is logged, and the holder is left
            // partly bound.
            Log.e("Exception", "" + e.toString());
        }
    }

    /**
     * Maps row sizes to slots: 5 uses slots one to five; 4 uses one to three plus six; 3 uses one
     * to three; 2 uses four and five; 1 uses six. Any other size, including an empty row, binds
     * nothing and leaves the holder's content and visibility from its previous use.
     */
    private void bindRow(ViewHolder holder, List<AssuranceDetailsModel> rowItems) {
        if (rowItems.size() == 5) {
            setRowVisibility(rowItems.size(), holder);
            bindItem(holder.clRootViewFirst, holder.assuranceItemImageFirst, holder.assuranceItemTextFirst, rowItems.get(0));
            bindItem(holder.clRootViewSecond, holder.assuranceItemImageSecond, holder.assuranceItemTextSecond, rowItems.get(1));
            bindItem(holder.clRootViewThird, holder.assuranceItemImageThird, holder.assuranceItemTextThird, rowItems.get(2));
            bindItem(holder.clRootViewFourth, holder.assuranceItemImageFourth, holder.assuranceItemTextFourth, rowItems.get(3));
            bindItem(holder.clRootViewFifth, holder.assuranceItemImageFifth, holder.assuranceItemTextFifth, rowItems.get(4));

        } else if (rowItems.size() == 4) {
            setRowVisibility(rowItems.size(), holder);
            bindItem(holder.clRootViewFirst, holder.assuranceItemImageFirst, holder.assuranceItemTextFirst, rowItems.get(0));
            bindItem(holder.clRootViewSecond, holder.assuranceItemImageSecond, holder.assuranceItemTextSecond, rowItems.get(1));
            bindItem(holder.clRootViewThird, holder.assuranceItemImageThird, holder.assuranceItemTextThird, rowItems.get(2));
            bindItem(holder.clRootViewSixth, holder.assuranceItemImageSixth, holder.assuranceItemTextSixth, rowItems.get(3));
        } else if (rowItems.size() == 3) {
            setRowVisibility(rowItems.size(), holder);
            bindItem(holder.clRootViewFirst, holder.assuranceItemImageFirst, holder.assuranceItemTextFirst, rowItems.get(0));
            bindItem(holder.clRootViewSecond, holder.assuranceItemImageSecond, holder.assuranceItemTextSecond, rowItems.get(1));
            bindItem(holder.clRootViewThird, holder.assuranceItemImageThird, holder.assuranceItemTextThird, rowItems.get(2));
        } else if (rowItems.size() == 2) {
            setRowVisibility(rowItems.size(), holder);
            bindItem(holder.clRootViewFourth, holder.assuranceItemImageFourth, holder.assuranceItemTextFourth, rowItems.get(0));
            bindItem(holder.clRootViewFifth, holder.assuranceItemImageFifth, holder.assuranceItemTextFifth, rowItems.get(1));
        } else if (rowItems.size() == 1) {
            setRowVisibility(rowItems.size(), holder);
            bindItem(holder.clRootViewSixth, holder.assuranceItemImageSixth, holder.assuranceItemTextSixth, rowItems.get(0));
        }
    }

    private void bindItem(ConstraintLayout clRootView, CustomImageView img, AppCompatEditText txt, AssuranceDetailsModel item) {
        // Sets the image, scale type and label for one slot; the container alpha is set on every
        // call so a recycled slot does not keep an earlier dimming.
        img.load(context, item.getImage());
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        txt.setText(item.getCategory());
        // Dim the currently selected item
        if (selectedId == item.getId()) {
            clRootView.setAlpha(0.3f);
        } else {
            clRootView.setAlpha(1.0f);
        }
    }

    private void onItemSelected(List<AssuranceDetailsModel> list, int pos) {
        // The context type decides the behaviour: inside the detail screen a click switches the
        // shown category in place, elsewhere it opens the detail screen.
        if (context instanceof AssuranceDetailActivity) {
            // Clicking the item that is already selected does nothing, so the same request is not
            // sent again.
            if (selectedId != list.get(pos).getId()) {
                submitRequest(list.get(pos));
                setSelectedId(list.get(pos).getId());
                // Rebinds every row so the dimming moves from the old selection to the new one;
                // the static id is updated first because bindItem reads it.
                notifyDataSetChanged();
            }
        } else {
            openDetail(list.get(pos));
        }
    }

    private void openDetail(AssuranceDetailsModel model) {
        Intent intent = new Intent(context, AssuranceDetailActivity.class);
        intent.putExtra("category", model.getCategory());
        intent.putExtra("id", model.getId());
        // The whole list is sent, not just the clicked row; the cast fails at run time if the
        // list's class does not implement Serializable.
        intent.putExtra("assuranceGridDetails", (Serializable) items);
        context.startActivity(intent);
    }

    private void setSelectedId(int id) {
        selectedId = id;
    }

    private void submitRequest(AssuranceDetailsModel model) {
        // Location values are read from PreferenceStore under fixed keys on each call and,
        // together with the item id converted to a string, form the request model.
        String country = PreferenceStore.getInstance(context).getString("User's country");
        String state = PreferenceStore.getInstance(context).getString("User's state");
        String city = PreferenceStore.getInstance(context).getString("User's city");
        ((AssuranceDetailActivity) context).showProgress();
        // Casts the context to AssuranceDetailActivity, which onItemSelected checks before
        // calling; the progress indicator is shown before the request is made, and the category
        // label is set right after it is issued.
        AssuranceRequester requester = new AssuranceRequester(context, (AssuranceDetailActivity) context);
        requester.request(new AssuranceRequestModel(country, state, city, Integer.toString(model.getId())));
        ((AssuranceDetailActivity) context).showCategory(model.getCategory());

    }

    /**
     * Every branch sets all six slots explicitly, because holders are recycled and a slot shown or
     * hidden for one row would otherwise carry over to the next; sizes outside 1 to 5 change
     * nothing.
     */
    private void setRowVisibility(int size, ViewHolder holder) {
        if (size == 5) {
            holder.clRootViewFirst.setVisibility(View.VISIBLE);
            holder.clRootViewSecond.setVisibility(View.VISIBLE);
            holder.clRootViewThird.setVisibility(View.VISIBLE);
            holder.clRootViewFourth.setVisibility(View.VISIBLE);
            holder.clRootViewFifth.setVisibility(View.VISIBLE);
            holder.clRootViewSixth.setVisibility(View.GONE);
        } else if (size == 4) {
            holder.clRootViewFirst.setVisibility(View.VISIBLE);
            holder.clRootViewSecond.setVisibility(View.VISIBLE);
            holder.clRootViewThird.setVisibility(View.VISIBLE);
            holder.clRootViewFourth.setVisibility(View.GONE);
            holder.clRootViewFifth.setVisibility(View.GONE);
            holder.clRootViewSixth.setVisibility(View.VISIBLE);
        } else if (size == 3) {
            holder.clRootViewFirst.setVisibility(View.VISIBLE);
            holder.clRootViewSecond.setVisibility(View.VISIBLE);
            holder.clRootViewThird.setVisibility(View.VISIBLE);
            holder.clRootViewFourth.setVisibility(View.GONE);
            holder.clRootViewFifth.setVisibility(View.GONE);
            holder.clRootViewSixth.setVisibility(View.GONE);
        } else if (size == 2) {
            holder.clRootViewFirst.setVisibility(View.GONE);
            holder.clRootViewSecond.setVisibility(View.GONE);
            holder.clRootViewThird.setVisibility(View.GONE);
            holder.clRootViewFourth.setVisibility(View.VISIBLE);
            holder.clRootViewFifth.setVisibility(View.VISIBLE);
            holder.clRootViewSixth.setVisibility(View.GONE);
        } else if (size == 1) {
            holder.clRootViewFirst.setVisibility(View.GONE);
            holder.clRootViewSecond.setVisibility(View.GONE);
            holder.clRootViewThird.setVisibility(View.GONE);
            holder.clRootViewFourth.setVisibility(View.GONE);
            holder.clRootViewFifth.setVisibility(View.GONE);
            holder.clRootViewSixth.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same six-slot layout; attachToRoot is false because RecyclerView adds
        // the view itself.
        View view = inflater.inflate(R.layout.assurance_grid_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inner, non-static class holding the three views of each of the six slots; its fields are
     * package-private so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_first)
        ConstraintLayout clRootViewFirst;

        @BindView(R.id.civ_first)
        CustomImageView assuranceItemImageFirst;
        @BindView(R.id.ftv_first)
        AppCompatEditText assuranceItemTextFirst;


        @BindView(R.id.cl_second)
        ConstraintLayout clRootViewSecond;

        @BindView(R.id.civ_second)
        CustomImageView assuranceItemImageSecond;
        @BindView(R.id.ftv_second)
        AppCompatEditText assuranceItemTextSecond;


        @BindView(R.id.cl_third)
        ConstraintLayout clRootViewThird;

        @BindView(R.id.civ_third)
        CustomImageView assuranceItemImageThird;
        @BindView(R.id.ftv_third)
        AppCompatEditText assuranceItemTextThird;


        @BindView(R.id.cl_fourth)
        ConstraintLayout clRootViewFourth;

        @BindView(R.id.civ_fourth)
        CustomImageView assuranceItemImageFourth;
        @BindView(R.id.ftv_fourth)
        AppCompatEditText assuranceItemTextFourth;

        @BindView(R.id.cl_fifth)
        ConstraintLayout clRootViewFifth;
        @BindView(R.id.civ_fifth)

        CustomImageView assuranceItemImageFifth;
        @BindView(R.id.ftv_fifth)

        AppCompatEditText assuranceItemTextFifth;

        @BindView(R.id.cl_sixth)
        ConstraintLayout clRootViewSixth;
        @BindView(R.id.civ_sixth)
        CustomImageView assuranceItemImageSixth;
        @BindView(R.id.ftv_sixth)

        AppCompatEditText assuranceItemTextSixth;

        ViewHolder(View view) {
            super(view);
            // Fills all eighteen annotated fields from the inflated view; this must happen before
            // the adapter binds, since bindRow and setRowVisibility use the fields without null
            // checks.
            ButterKnife.bind(this, view);
        }
    }
}
