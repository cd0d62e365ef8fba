/*
 * Each time the dialog resumes, this base dialog fragment asks its host activity, cast to
 * CommonActivity, to check for an app update.
 */
package app.payment.fragment;

import android.app.Activity;
import android.app.DialogFragment;

import java.util.Objects;

import caltelin.qburst.com.caltelin.activities.CommonActivity;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        ((CommonActivity) activity).checkForAppUpdate();
    }
}
