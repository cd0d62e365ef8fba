package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.CustomSearchFragment;

/**
 * Searchable pick list started for result. Reads "search_items", "Screen title" and
 * "search_view_id", shows them in CustomSearchFragment and returns the picked item under
 * "search_items" with the same "search_view_id". Closing without a pick returns a null item, so
 * the caller always gets result data.
 */
public class CustomSearchActivity extends CommonActivity {

    /**
     * Receives the text of the row tapped in the search list.
     */
    public interface SearchListener {
        void onSearchItemSelected(String item);
    }

    private int searchViewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_search);

        Intent intent = getIntent();
        searchViewId = intent.getIntExtra("search_view_id", 0);
        List<String> items = intent.getStringArrayListExtra("search_items");
        if (items == null) {
            items = new ArrayList<>();
        }

        if (savedInstanceState == null) {
            CustomSearchFragment searchFragment = new CustomSearchFragment();
            searchFragment.configure(intent.getStringExtra("Screen title"), items, new CustomSearchFragment.SearchCallback() {
                @Override
                public void onResult(String item) {
                    finishWithResult(item);
                }
            });
            // Back does not close the list on its own; its close button returns the empty result.
            searchFragment.setCancelable(false);
            searchFragment.show(getFragmentManager(), "CustomSearchFragment");
        }
    }

    private void finishWithResult(String item) {
        Intent data = new Intent();
        data.putExtra("search_items", item);
        data.putExtra("search_view_id", searchViewId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult(null);
    }
}
