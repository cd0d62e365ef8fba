package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import butterknife.internal.Utils;

public class AdvancePaymentDetailFragment_ViewBinding implements Unbinder {
  public AdvancePaymentDetailFragment_ViewBinding(AdvancePaymentDetailFragment target, View source) {

    // Looks up the close button under R.id.close as an ImageButton; target has no field to store it.
    ImageButton closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
