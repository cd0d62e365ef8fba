/*
 * Shows linked accounts in a ListView, one row per account with its short name and location, and
 * hides the divider line on the final row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;

public class LinkedAccountsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<LinkedAccountsModel> accounts;

    public LinkedAccountsAdapter(Context context,
                                 List<LinkedAccountsModel> linkedAccounts) {
        inflater = LayoutInflater.from(context);
        accounts = linkedAccounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the list position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses recycled rows; a recycled row may arrive with its line hidden, which is why
        // visibility is set in both branches below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.linked_account_list_item, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvLocation = convertView.findViewById(R.id.tv_location);
        View viewLine = convertView.findViewById(R.id.view_line);
        tvName.setText(accounts.get(position).getShortName());
        tvLocation.setText(accounts.get(position).getLocation());
        // E.g. with 3 accounts, position 2 hides the line while positions 0 and 1 show it.
        if (position == accounts.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
