/*
 * Binds the eight view fields of MGDToolBarLayout from the inflated toolbar layout, looking up
 * each one by its id and casting it to the field's type. A missing id or a mismatched type makes
 * the lookup fail with an error that names the field. MGDToolBarLayout calls ButterKnife.bind
 * after adding the content view, which is how these lookups find the children.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class MGDToolBarLayout_ViewBinding implements Unbinder {
	private MGDToolBarLayout target;

	/**
	 * Every field that MGDToolBarLayout uses, including titleStart as a FontTextView, must be
	 * present in the layout passed as source.
	 */
	public MGDToolBarLayout_ViewBinding(MGDToolBarLayout target, View source) {
		this.target = target;

		target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
		target.subTitleText = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleText'", TextView.class);
		target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_logo, "field 'homeLogo'", ImageView.class);
		target.promiseLogo = Utils.findRequiredViewAsType(source, R.id.promise_logo, "field 'promiseLogo'", ImageView.class);
		target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'notificationCount'", TextView.class);
		target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
		target.notificationCountHolderRL = Utils.findRequiredViewAsType(source, R.id.notification_count_holder, "field 'notificationCountHolderRL'", RelativeLayout.class);
		target.titleStart = Utils.findRequiredViewAsType(source, R.id.title_start, "field 'titleStart'", FontTextView.class);
	}

	/**
	 * Nothing is cleared here, so the toolbar keeps its view references after unbind.
	 */
	@Override
	public void unbind() {

	}
}
