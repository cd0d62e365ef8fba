/*
 * Lists phone number strings in a RecyclerView using a row layout chosen by the caller, and asks
 * for call confirmation when a number is tapped. Because the layout varies, a row may contain any
 * subset of the dial icon, the number text and the store name text, and the ViewHolder wires touch
 * handlers only onto the views present. Touches on the icon or the number go to dialNumber.
 * Touches on the store name go to notifySelected and on to the listener, if one is set.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class DialerAdapter extends
        RecyclerView.Adapter<DialerAdapter.ViewHolder> {

    private Context context;
    private List<String> phoneNumbers;
    /**
     * Inflated for every row. Which of the three holder fields exist depends on the views in this
     * layout.
     */
    private int layoutResId;
    /**
     * Receiver of store name selections. notifySelected does nothing while it is null.
     */
    private DialerAdapter.OnDialItemListener listener;

    public DialerAdapter(List<String> phoneNumbers, Context context, int layoutResId) {
        this.phoneNumbers = phoneNumbers;
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * Receives the layout position of the row whose store name was released.
     */
    public interface OnDialItemListener {
        void onItemSelected(int adapterPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dial_icon)
        ImageView dialIcon;
        @BindView(R.id.phone_number)
        FontTextView phoneNumber;
        @BindView(R.id.store_name)
        FontTextView storeName;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupTouchListeners();
        }

        /**
         * Each present view gets a touch listener that acts only on ACTION_UP. Every listener
         * returns true for every event, so it consumes the whole gesture and the view's own click
         * handling never runs.
         */
        private void setupTouchListeners() {
            if (dialIcon != null) {
                dialIcon.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // getLayoutPosition is read at release time, so it names the row as it
                            // is currently laid out.
                            DialerAdapter.this.dialNumber(getLayoutPosition());
                        }
                        return true;
                    }
                });
            }
            if (phoneNumber != null) {
                phoneNumber.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            DialerAdapter.this.dialNumber(getLayoutPosition());
                        }
                        return true;
                    }
                });
            }
            if (storeName != null) {
                storeName.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            DialerAdapter.this.notifySelected(getLayoutPosition());
                        }
                        return true;
                    }
                });
            }
        }
    }

    private void dialNumber(int position) {
        // position indexes phoneNumbers directly, and the confirmation is shown for that number
        // string.
        MGDUtils.showCallConfirmation(context, phoneNumbers.get(position));
    }

    private void notifySelected(int position) {
        if (listener != null)
            listener.onItemSelected(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The null checks cover layouts without these views. The store name view shows the same
        // phone number string, because phoneNumbers is the adapter's only data.
        if (holder.phoneNumber != null) {
            holder.phoneNumber.setText(phoneNumbers.get(position));
        }
        if (holder.storeName != null) {
            holder.storeName.setText(phoneNumbers.get(position));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResId,
                parent, false);
        // Replaces whatever params the layout root declared, so every row fills the list's width
        // and wraps its content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size();
    }

}
