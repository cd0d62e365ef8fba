/*
 * Each time the fragment resumes, this base support-library fragment asks its host, cast to
 * CommonActivity, to check for an app update.
 */
package app.payment.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import caltelin.qburst.com.caltelin.activities.CommonActivity;

public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        ((CommonActivity) activity).checkForAppUpdate();
    }
}
