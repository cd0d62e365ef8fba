/*
 * Connects the three view fields of InvestorRelationInfo to views in an inflated layout, and
 * clears them again later. The constructor looks up each id in source as a required view of the
 * stated type. unbind nulls the fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import butterknife.internal.Utils;

public class InvestorRelationInfo_ViewBinding implements Unbinder {
    private InvestorRelationInfo target;

    public InvestorRelationInfo_ViewBinding(InvestorRelationInfo target, View source) {
        this.target = target;

        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
        target.rvRelationsInfo = Utils.findRequiredViewAsType(source, R.id.rv_relations_info, "field 'rvRelationsInfo'", RecyclerView.class);
        target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'progressDialog'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InvestorRelationInfo target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeBtn = null;
        target.rvRelationsInfo = null;
        target.progressDialog = null;
    }
}
