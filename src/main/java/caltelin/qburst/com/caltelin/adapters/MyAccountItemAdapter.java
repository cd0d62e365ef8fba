/*
 * Backs a RecyclerView in which each item is one MyAccountGridsModel row, drawn as a fixed layout
 * of six cells. The row's list of AccountSection entries decides which cells appear. Five entries
 * fill cells one to five. Four entries fill cells one to three plus cell six. Any other count
 * fills only cells one to three. Every shown cell gets its section's icon and title, and a tap on
 * either the icon or the label passes that section's id through dispatchAccountClick to the
 * AccountClickListener given at construction. setModels replaces the rows and redraws them all.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.image.SafeClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.MyAccountGridsModel;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import account.AccountSection;

public class MyAccountItemAdapter extends RecyclerView.Adapter<MyAccountItemAdapter.ViewHolder> {
    /**
     * Each element is one grid row, not one cell; its getData list sets how many cells that row
     * shows.
     */
    private List<MyAccountGridsModel> models;
    private final LayoutInflater inflater;
    private Activity mActivity;
    private AccountClickListener listener;

    public MyAccountItemAdapter(Context context, List<MyAccountGridsModel> models, AccountClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.models = models;
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here, in the constructor.
        this.mActivity = (Activity) context;
        this.listener = listener;
    }

    /**
     * A null listener makes taps do nothing rather than fail. The action passed on is the
     * section's own id, not the row or cell index.
     */
    private void dispatchAccountClick(int action) {
        if (listener != null) {
            listener.onAccountClick(action);
        }
    }

    @Override
    public MyAccountItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with false takes the parent's layout params without attaching the view,
        // because the RecyclerView attaches it itself.
        return new ViewHolder(inflater.inflate(R.layout.item_my_account, parent, false));
    }

    /**
     * Each bind resets the row's state: the visibility of all six containers, the icon and label
     * of every shown cell, and click listeners that read the section list taken from this row.
     * getData must return a list, because size() is called on it without a null check.
     */
    @Override
    public void onBindViewHolder(MyAccountItemAdapter.ViewHolder holder, int position) {
        /*
         * param: position --> index of the grid row to bind
         * holder: inflate the UI corresponding to each array element
         * Set click listener to each UI Item
         * */
        List<AccountSection> sections = models.get(position).getData();

        // The click listeners created below read sections when tapped, so they report ids from the
        // list bound most recently to this holder. Example: for five sections with ids 7 to 11,
        // tapping cell five's label sends 11.
        if (sections.size() == 5) {
            /*
             * This piece of if condition will handle only the grid size 5
             * The sixth item is set into GONE state
             * */

            holder.cavItemOne.setVisibility(View.VISIBLE);
            holder.cavItemTwo.setVisibility(View.VISIBLE);
            holder.cavItemThree.setVisibility(View.VISIBLE);
            holder.cavItemFour.setVisibility(View.VISIBLE);
            holder.cavItemFive.setVisibility(View.VISIBLE);
            // Every branch sets all six containers because a recycled holder keeps the visibility
            // from its previous row. For example, a holder last bound to a four-section row still
            // has cell six visible until this line hides it.
            holder.cavItemSix.setVisibility(View.GONE);

            // Cells one to five take sections 0 to 4 in list order.
            holder.imMyAccountOne.setImageResource(sections.get(0).getIconResId());
            holder.tvMyAccountOne.setText(sections.get(0).getTitle());

            holder.imMyAccountTwo.setImageResource(sections.get(1).getIconResId());
            holder.tvMyAccountTwo.setText(sections.get(1).getTitle());

            holder.imMyAccountThree.setImageResource(sections.get(2).getIconResId());
            holder.tvMyAccountThree.setText(sections.get(2).getTitle());

            holder.imMyAccountFour.setImageResource(sections.get(3).getIconResId());
            holder.tvMyAccountFour.setText(sections.get(3).getTitle());

            holder.imMyAccountFive.setImageResource(sections.get(4).getIconResId());
            holder.tvMyAccountFive.setText(sections.get(4).getTitle());

            // Set click listener for item one
            holder.imMyAccountOne.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(0).getId());
                }
            });

            // The icon and the label of a cell each get their own listener with the same section
            // index, so tapping either one starts the same action.
            holder.tvMyAccountOne.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(0).getId());
                }
            });

            // Set click listener for item two
            holder.imMyAccountTwo.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(1).getId());
                }
            });

            holder.tvMyAccountTwo.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(1).getId());
                }
            });

            // Set click listener for item three

            holder.imMyAccountThree.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(2).getId());
                }
            });

            holder.tvMyAccountThree.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(2).getId());
                }
            });

            // Set click listener for item four


            holder.imMyAccountFour.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(3).getId());
                }
            });

            holder.tvMyAccountFour.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(3).getId());
                }
            });

            // Set click listener for item five

            holder.imMyAccountFive.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(4).getId());
                }
            });

            holder.tvMyAccountFive.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(4).getId());
                }
            });

        } else if (sections.size() == 4) {
            /*
             * This piece of if condition will handle only the grid size 4
             * Items four and five are set into GONE state, the fourth entry is shown in item six
             * */
            holder.cavItemOne.setVisibility(View.VISIBLE);
            holder.cavItemTwo.setVisibility(View.VISIBLE);
            holder.cavItemThree.setVisibility(View.VISIBLE);
            // For a four-section row [A, B, C, D], cells one to three show A, B and C, and D lands
            // in cell six. The row shows four cells, with two slots hidden in between.
            holder.cavItemFour.setVisibility(View.GONE);
            holder.cavItemFive.setVisibility(View.GONE);
            holder.cavItemSix.setVisibility(View.VISIBLE);

            holder.imMyAccountOne.setImageResource(sections.get(0).getIconResId());
            holder.tvMyAccountOne.setText(sections.get(0).getTitle());

            holder.imMyAccountTwo.setImageResource(sections.get(1).getIconResId());
            holder.tvMyAccountTwo.setText(sections.get(1).getTitle());

            holder.imMyAccountThree.setImageResource(sections.get(2).getIconResId());
            holder.tvMyAccountThree.setText(sections.get(2).getTitle());

            // Cell six uses index 3, the last entry of a four-element list.
            holder.imMyAccountSix.setImageResource(sections.get(3).getIconResId());
            holder.tvMyAccountSix.setText(sections.get(3).getTitle());

            // Set click listener for item one
            holder.imMyAccountOne.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(0).getId());
                }
            });

            holder.tvMyAccountOne.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(0).getId());
                }
            });

            // Set click listener for item two
            holder.imMyAccountTwo.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(1).getId());
                }
            });

            holder.tvMyAccountTwo.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(1).getId());
                }
            });

            // Set click listener for item three

            holder.imMyAccountThree.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(2).getId());
                }
            });

            holder.tvMyAccountThree.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(2).getId());
                }
            });

            // Set click listener for item four


            holder.imMyAccountSix.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(3).getId());
                }
            });

            // Taps on cell six report sections.get(3), matching the icon and title set above,
            // rather than a sixth section.
            holder.tvMyAccountSix.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(3).getId());
                }
            });

        } else {
            /*
             * Any other grid size is shown as three items
             * All 4,5 and 6 sized margins are set into GONE state
             * */
            holder.cavItemOne.setVisibility(View.VISIBLE);
            holder.cavItemTwo.setVisibility(View.VISIBLE);
            holder.cavItemThree.setVisibility(View.VISIBLE);
            // This branch handles every size other than four or five. It reads indices 0 to 2, so
            // a list needs at least three sections or get throws IndexOutOfBoundsException. With
            // six or more sections, entries from index 3 onward are not shown.
            holder.cavItemFour.setVisibility(View.GONE);
            holder.cavItemFive.setVisibility(View.GONE);
            holder.cavItemSix.setVisibility(View.GONE);

            // Cells one to three take sections 0 to 2, the same mapping the other two branches use
            // for these cells.
            holder.imMyAccountOne.setImageResource(sections.get(0).getIconResId());
            holder.tvMyAccountOne.setText(sections.get(0).getTitle());

            holder.imMyAccountTwo.setImageResource(sections.get(1).getIconResId());
            holder.tvMyAccountTwo.setText(sections.get(1).getTitle());

            holder.imMyAccountThree.setImageResource(sections.get(2).getIconResId());
            holder.tvMyAccountThree.setText(sections.get(2).getTitle());

            // Set click listener for item one
            holder.imMyAccountOne.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(0).getId());
                }
            });

            holder.tvMyAccountOne.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(0).getId());
                }
            });

            // Set click listener for item two
            holder.imMyAccountTwo.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(1).getId());
                }
            });

            holder.tvMyAccountTwo.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(1).getId());
                }
            });

            // Set click listener for item three

            holder.imMyAccountThree.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(2).getId());
                }
            });

            // The label listener, like the icon listener above it, reports the third section's id.
            holder.tvMyAccountThree.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    dispatchAccountClick(sections.get(2).getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is of grid rows, not of sections, so a row of five cells is still one item.
        return models.size();
    }

    /**
     * The passed list is stored as given. notifyDataSetChanged rebinds every visible row, which
     * sets visibility, content and listeners again from the new rows.
     */
    public void setModels(List<MyAccountGridsModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the eighteen annotated fields from the inflated row view, so they are
     * ready before onBindViewHolder first runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /*
         * Initializing all the UI elements
         * */
        @BindView(R.id.cav_item_one)
        RelativeLayout cavItemOne;
        @BindView(R.id.cav_item_two)
        RelativeLayout cavItemTwo;
        @BindView(R.id.cav_item_three)
        RelativeLayout cavItemThree;
        @BindView(R.id.cav_item_four)
        RelativeLayout cavItemFour;
        @BindView(R.id.cav_item_five)
        RelativeLayout cavItemFive;
        @BindView(R.id.cav_item_six)
        RelativeLayout cavItemSix;

        @BindView(R.id.im_my_account_one)
        CustomImageView imMyAccountOne;
        @BindView(R.id.im_my_account_two)
        CustomImageView imMyAccountTwo;
        @BindView(R.id.im_my_account_three)
        CustomImageView imMyAccountThree;
        @BindView(R.id.im_my_account_four)
        CustomImageView imMyAccountFour;
        @BindView(R.id.im_my_account_five)
        CustomImageView imMyAccountFive;
        @BindView(R.id.im_my_account_six)
        CustomImageView imMyAccountSix;

        @BindView(R.id.tv_my_account_one)
        FontTextView tvMyAccountOne;
        @BindView(R.id.tv_my_account_two)
        FontTextView tvMyAccountTwo;
        @BindView(R.id.tv_my_account_three)
        FontTextView tvMyAccountThree;
        @BindView(R.id.tv_my_account_four)
        FontTextView tvMyAccountFour;
        @BindView(R.id.tv_my_account_five)
        FontTextView tvMyAccountFive;
        @BindView(R.id.tv_my_account_six)
        FontTextView tvMyAccountSix;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host screen; action is the AccountSection id of the tapped cell.
     */
    public interface AccountClickListener {
        void onAccountClick(int action);
    }
}
