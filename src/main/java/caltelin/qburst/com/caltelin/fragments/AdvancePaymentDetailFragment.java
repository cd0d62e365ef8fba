/*
 * Declares a dialog fragment with no members of its own; everything it does comes from
 * BaseDialogFragment.
 */
package caltelin.qburst.com.caltelin.fragments;

import app.payment.fragment.BaseDialogFragment;

public class AdvancePaymentDetailFragment extends BaseDialogFragment {
}
