/*
 * Shows a full-screen searchable list and reports one chosen string back through SearchCallback.
 * configure must be called before the dialog is created, because onCreateDialog reads the title
 * and items it sets. Typing in the field filters a private copy of the items. Picking a row
 * reports its text, closing reports null, and both dismiss the dialog.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.CustomSearchActivity;
import caltelin.qburst.com.caltelin.adapters.CustomSearchAdapter;
import app.image.SafeClickListener;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class CustomSearchFragment extends DialogFragment {

    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.atvStore)
    CustomFontEditText atvStore;
    @BindView(R.id.tvHeader)
    FontTextView tvHeader;

    private List<String> items;
    private String title;
    private CustomSearchAdapter searchAdapter;
    private SearchCallback callback;

    private void setupList() {
        tvHeader.setText(title);
        // A row tap reports its name before dismissing, so the caller sees the result while the
        // dialog is still attached.
        searchAdapter = new CustomSearchAdapter(getActivity(), items, new CustomSearchActivity.SearchListener() {
            @Override
            public void onSearchItemSelected(String name) {
                if (callback != null) {
                    callback.onResult(name);
                }
                CustomSearchFragment.this.dismiss();
            }
        });
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSearch.setAdapter(searchAdapter);
    }

    /**
     * Case-insensitive substring match under the root locale, rebuilt from the full list on every
     * edit. Example: "ma" keeps "Main Road" and "Oman"; an empty query keeps every item.
     */
    private void filterItems(String text) {
        List<String> temp = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    String item = items.get(i);
                    if (item.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                        temp.add(items.get(i));
                    }
                }
                searchAdapter.setItems(temp);
    }

    public interface SearchCallback {
        void onResult(String _store);
    }
    /**
     * Copies the list, so later changes by the caller don't change what is shown or filtered.
     */
    public void configure(String title, List<String> itemList, SearchCallback searchCallback) {
        this.title = title;
        items = new ArrayList<>();
        items.addAll(itemList);
        callback = searchCallback;
    }

    private void setupListeners() {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Close reports null, so the caller can tell a cancel from a pick.
        close.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (callback != null) {
                    callback.onResult(null);
                }
                 CustomSearchFragment.this.dismiss();
            }
        });
        atvStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text watcher only fires on edits, and by then setupList has created the
                // adapter that filterItems updates.
                filterItems(s.toString());
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_custom_search, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        setupListeners();
        setupList();

        return dialog;

    }


    @Override
    public void onResume(){
        super.onResume();

    }

    public interface ItemClickListener {
        void onItemSelected(String name);
    }
}
