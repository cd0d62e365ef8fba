/*
 * A Toolbar that inflates its own title, logo, notification-badge and search layout when
 * constructed and offers methods to show or hide each part. The constructor inflates the layout,
 * adds it as a child, binds the fields and then attaches the badge touch handler, which forwards
 * taps to the ToolbarListener that setListener installs. Screens switch between the plain title,
 * the start-aligned title, the home logo and the promise logo by toggling visibility; no single
 * method resets all of them, so the final state depends on the order of calls. reset restores the
 * toolbar, badge and search view after a screen hides them.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;

public class MGDToolBarLayout extends Toolbar {

	@BindView(R.id.title)
	TextView titleText;

	@BindView(R.id.sub_title)
	TextView subTitleText;

	@BindView(R.id.home_logo)
	ImageView homeLogo;

	@BindView(R.id.promise_logo)
	ImageView promiseLogo;

	@BindView(R.id.notification_count)
	TextView notificationCount;

	@BindView(R.id.searchView)
	SearchView searchView;

	@BindView(R.id.notification_count_holder)
	RelativeLayout notificationCountHolderRL;

	@BindView(R.id.title_start)
	FontTextView titleStart;

	private ToolbarListener listener;

	/**
	 * Only the XML-inflation constructor exists, so the toolbar is meant to be declared in a
	 * layout.
	 */
	public MGDToolBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public interface ToolbarListener {
		void onNotificationClick();
	}

	private void setupNotificationClick() {
		notificationCountHolderRL.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (null != listener) {
						listener.onNotificationClick();
					}
				}
				return true;
			}
		});
	}

	private void initView(Context context) {

		LayoutInflater minflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root ignores the layout_* attributes on the XML root; addView then
		// gives the content default layout params.
		View contentView = minflater.inflate(R.layout.mgd_toolbar, null);
		addView(contentView);
		// Binding after addView and before setupNotificationClick ensures
		// notificationCountHolderRL is set when the touch listener is attached.
		ButterKnife.bind(this, contentView);
		setupNotificationClick();
	}

	/**
	 * The promise logo is left as it is, so it stays visible if showPromiseLogo ran earlier.
	 */
	public void showHomeTitle() {
		homeLogo.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		titleStart.setVisibility(View.GONE);
	}

	public void hideNotificationAndSearch() {
		// INVISIBLE keeps the badge's space in the layout, while the search view is removed with
		// GONE.
		notificationCountHolderRL.setVisibility(View.INVISIBLE);
		hideSearchView();
	}

	public void hideNotificationCount() {
		notificationCountHolderRL.setVisibility(View.INVISIBLE);
	}

	public void hideSearchView() {
		searchView.setVisibility(View.GONE);
	}

	public void hideSubTitle() {
		subTitleText.setVisibility(View.GONE);
	}

	public void hideTitle() {
		titleText.setVisibility(View.GONE);
	}

	/**
	 * Shows the toolbar again with the notification badge and search view that screens hide.
	 */
	public void reset() {
		// Title, subtitle and logo visibility are left as they are.
		setVisibility(View.VISIBLE);
		notificationCountHolderRL.setVisibility(View.VISIBLE);
		searchView.setVisibility(View.VISIBLE);
	}

	public void showHomeLogo() {
		titleText.setVisibility(View.GONE);
		titleStart.setVisibility(View.GONE);
		homeLogo.setVisibility(View.VISIBLE);
	}

	public void showNotificationCount() {
		notificationCountHolderRL.setVisibility(View.VISIBLE);
	}

	public void showPromiseLogo() {
		titleText.setVisibility(View.GONE);
		titleStart.setVisibility(View.GONE);
		// The home logo is not hidden here, so both logos can be visible together.
		promiseLogo.setVisibility(View.VISIBLE);
	}

	public void showSubTitle() {
		subTitleText.setVisibility(View.VISIBLE);
	}

	public void setListener(ToolbarListener listener) {
		this.listener = listener;
	}

	/**
	 * The text is shown exactly as given; the badge's visibility is controlled separately.
	 */
	public void setNotificationCount(String count) {
		notificationCount.setText(count);
	}

	public void setToolbarText(String text) {
		titleText.setText(text);
	}

	public void setToolbarTextStart(String text) {
		// The centred title is hidden so the start-aligned title replaces it rather than appearing
		// beside it.
		titleText.setVisibility(View.GONE);
		titleStart.setVisibility(View.VISIBLE);
		titleStart.setText(text);
	}
}
