/*
 * Binds SchemeDetailActivity's annotated view fields. The constructor looks up each view by id in
 * the given root and stores it on the activity, and unbind clears these fields again. The target
 * reference is held only until unbind, which can succeed once.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class SchemeDetailActivity_ViewBinding implements Unbinder {
  private SchemeDetailActivity target;

  public SchemeDetailActivity_ViewBinding(SchemeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.btnBookAppointment = Utils.findRequiredViewAsType(source, R.id.book_appointment, "field 'btnBookAppointment'", Button.class);
    target.btnMySchemes = Utils.findRequiredViewAsType(source, R.id.my_schemes, "field 'btnMySchemes'", Button.class);
    target.schemeDetails = Utils.findRequiredViewAsType(source, R.id.scheme_details, "field 'schemeDetails'", FontTextView.class);
    target.noteDescription = Utils.findRequiredViewAsType(source, R.id.note_description, "field 'noteDescription'", FontTextView.class);
    target.aboutScheme = Utils.findRequiredViewAsType(source, R.id.scheme_details_header, "field 'aboutScheme'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SchemeDetailActivity target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the bound views.
    target.toolbar = null;
    target.btnBookAppointment = null;
    target.btnMySchemes = null;
    target.schemeDetails = null;
    target.noteDescription = null;
    target.aboutScheme = null;
  }
}
