/*
 * Connects the pay button in the fragment's layout to
 * CollectCardInfoFragment.didTappedPayNowButton through a debouncing click listener, and removes
 * that listener on unbind.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

public class CollectCardInfoFragment_ViewBinding implements Unbinder {
  private CollectCardInfoFragment target;

  private View payNowView;

  public CollectCardInfoFragment_ViewBinding(final CollectCardInfoFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no button_pay_now. The description string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.button_pay_now, "method 'didTappedPayNowButton'");
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTappedPayNowButton();
      }
    });
  }

  @Override
  public void unbind() {
    CollectCardInfoFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    payNowView.setOnClickListener(null);
    payNowView = null;
  }
}
