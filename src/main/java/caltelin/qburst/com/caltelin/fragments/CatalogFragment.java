/*
 * Shows a fixed, in-code list of catalog items in a RecyclerView grid, and the single_view button
 * switches the grid between three columns and one. onCreateView inflates the layout and binds the
 * views, and only then calls setupList, which needs catalogList to be bound. setGridLayout, run on
 * clicks of single_view, installs a new GridLayoutManager and flips isSingleColumn to record the
 * current mode.
 */
package caltelin.qburst.com.caltelin.fragments;

import app.adapters.CatalogAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.payment.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CatalogModel;

public class CatalogFragment extends BaseFragment {

    @BindView(R.id.catalog_list)
    RecyclerView catalogList;

    @BindView(R.id.single_view)
    ImageView gridOrder;

    @BindView(R.id.filter)
    ImageView filterBtn;

    @BindView(R.id.sort)
    ImageView sortBtn;

    /**
     * false means three columns; this matches the initial GridLayoutManager with 3 columns in
     * setupList.
     */
    private Boolean isSingleColumn = false;

    private CatalogAdapter catalogAdapter;
    /**
     * Replaced with a new manager on each toggle rather than changed in place.
     */
    private GridLayoutManager layoutManager;

    /**
     * Builds sixteen entries, all with the same numeric image value.
     */
    private List<CatalogModel> createCatalogItems() {
        List<CatalogModel> catalogItems = new ArrayList<>();
        catalogItems.add(new CatalogModel("United States", 2131231343));
        catalogItems.add(new CatalogModel("Canada", 2131231343));
        catalogItems.add(new CatalogModel("United Kingdom", 2131231343));
        catalogItems.add(new CatalogModel("Germany", 2131231343));
        catalogItems.add(new CatalogModel("Sweden", 2131231343));
        catalogItems.add(new CatalogModel("United Kingdom", 2131231343));
        catalogItems.add(new CatalogModel("Germany", 2131231343));
        catalogItems.add(new CatalogModel("Sweden", 2131231343));

        catalogItems.add(new CatalogModel("United States", 2131231343));
        catalogItems.add(new CatalogModel("Canada", 2131231343));
        catalogItems.add(new CatalogModel("United Kingdom", 2131231343));
        catalogItems.add(new CatalogModel("Germany", 2131231343));
        catalogItems.add(new CatalogModel("Sweden", 2131231343));
        catalogItems.add(new CatalogModel("United Kingdom", 2131231343));
        catalogItems.add(new CatalogModel("Germany", 2131231343));
        catalogItems.add(new CatalogModel("Sweden", 2131231343));
        return catalogItems;
    }

    private void setupList() {
        catalogAdapter = new CatalogAdapter(getActivity(), createCatalogItems());
        layoutManager = new GridLayoutManager(getActivity(), 3);
        // setHasFixedSize lets RecyclerView skip measuring itself again when the adapter's items
        // change.
        catalogList.setHasFixedSize(true);
        catalogList.setLayoutManager(layoutManager);
        catalogList.setAdapter(catalogAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_catalog, container, false);
        // Binding has to come before setupList, which reads catalogList.
        ButterKnife.bind(this, rootView);
        setupList();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Example: starting from false, the first click sets a one-column grid and isSingleColumn to
     * true; the next click brings back three columns and false. The binding class attaches this
     * method to clicks on single_view.
     */
    @OnClick
    void setGridLayout() {
        if (!isSingleColumn) {
            layoutManager = new GridLayoutManager(getActivity(), 1);
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 3);
        }
        isSingleColumn = !isSingleColumn;
        catalogList.setLayoutManager(layoutManager);
    }
}
