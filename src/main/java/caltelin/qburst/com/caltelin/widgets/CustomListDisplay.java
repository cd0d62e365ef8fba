/*
 * Shows a dialog without a title that holds a close button and a list of contact strings drawn by
 * DialerAdapter. The constructor inflates and binds the layout, so setContacts can run before
 * show, and show then installs the inflated view as content. The list height is capped above three
 * entries, and an inner item decoration adds the gaps between rows.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.DialerAdapter;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class CustomListDisplay extends Dialog {

    @BindView(R.id.close)
    ImageButton closeButton;
    @BindView(R.id.contact_list)
    RecyclerView contactListView;

    private Context context;
    private DialerAdapter adapter;
    private View dialogView;

    public CustomListDisplay(Context context, int style) {
        super(context, style);
        init(context);
    }

    private void setupCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void init(Context context) {
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = LayoutInflater.from(this.context).inflate(R.layout.phone_dialer, null);
        ButterKnife.bind(this, dialogView);
        setupCloseButton();
    }

    public void setContacts(List<String> contacts, int resourceID) {
        adapter = new DialerAdapter(contacts, context, resourceID);

        // With four or more contacts the list height is fixed at the pixel value dpToPx(142)
        // returns; three or fewer keep the layout's height. The cast requires the list's layout
        // params to be LinearLayout ones.
        if (contacts.size() > 3) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contactListView.getLayoutParams();
            params.height = MGDUtils.dpToPx(142);
            contactListView.setLayoutParams(params);
        }

        contactListView.setLayoutManager(new LinearLayoutManager(context));
        int spacingInPixels = MGDUtils.dpToPx(8);
        // Each call adds one more decoration, and RecyclerView adds the offsets of all of them
        // together.
        contactListView.addItemDecoration(new SpacingDecoration(spacingInPixels));
        contactListView.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        // The content is set after super.show(), so the inflated view is attached when the dialog
        // is shown and set again on every later show.
        setContentView(dialogView);
    }

    /**
     * Puts the gap below every item except the last: with 3 items, positions 0 and 1 get a bottom
     * gap and position 2 none.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;

        SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int viewPosition = parent.getChildAdapterPosition(view);
            // getAdapter() is non-null here once setContacts has set the adapter.
            int totalItemCount = parent.getAdapter().getItemCount();

            if (viewPosition != totalItemCount - 1) {
                outRect.bottom = spacing;
            }
        }
    }

}
