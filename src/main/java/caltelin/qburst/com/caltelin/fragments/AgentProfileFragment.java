/*
 * Shows an agent's profile, parsed with Gson from the JSON string passed in the arguments under
 * "agentDetail". onCreateView binds the views, sets up the toolbar with an up arrow, locks the
 * drawer, parses the agent and installs a back-key handler. It then fills the name, id, email and
 * date fields and loads the QR and profile images. If parsing yields no agent, an error alert is
 * shown instead. The host must be both a BaseActivity and an AppCompatActivity.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.AgentDetail;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class AgentProfileFragment extends Fragment {


    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.iv_profile_image)
    CustomImageView profileImage;
    @BindView(R.id.im_profile_placeholder)
    AppCompatImageView imProfilePlaceholder;
    @BindView(R.id.agent_profile_qr_code)
    CustomImageView agentQRCode;
    @BindView(R.id.tv_profile_name)
    FontTextView tvProfileName;
    @BindView(R.id.tv_profile_id)
    FontTextView tvProfileID;
    @BindView(R.id.tv_profile_email)
    FontTextView tvProfileEmail;
    @BindView(R.id.tv_created_date)
    FontTextView tvCreatedDate;
    private BaseActivity activity;
    /**
     * Stays null when the argument string is null or empty, because Gson returns null for such
     * input. bindAgentDetails then shows the error alert.
     */
    private AgentDetail agentDetail = null;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_profile,
                container, false);

        ButterKnife.bind(this, view);
        setupToolbar();
        activity.lockDrawer();
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments bundle, or this call throws.
        String agentDetailString = bundle.getString("agentDetail");
        Gson gson = new Gson();
        agentDetail = gson.fromJson(agentDetailString, AgentDetail.class);
        // The root view must be focusable and hold focus to receive the back key in the listener
        // below.
        view.setFocusableInTouchMode(true);

        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press pops the back stack once instead of on
                // both the down and the up event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
        prepareLayout();
        bindAgentDetails();
        return view;
    }

    private void prepareLayout() {
    }

    private void bindAgentDetails() {
        if (agentDetail != null) {

            // Each text field is set only when its value is non-empty, so missing values leave the
            // layout's own text in place.
            if (MGDUtils.isNotEmpty(agentDetail.getAgentName())) {
                tvProfileName.setText(agentDetail.getAgentName());
            }
            if (agentDetail.getPartnerCode() != null && MGDUtils.isNotEmpty(agentDetail.getPartnerCode().toString())) {
                tvProfileID.setText(agentDetail.getPartnerCode().toString());
            }
            // When an agent code exists it overwrites the id line. With partner code 12 and agent
            // code AB the text becomes "12 | AB". Without a partner code it is just "AB".
            if (agentDetail.getAgentCode() != null && MGDUtils.isNotEmpty(agentDetail.getAgentCode().toString())) {
                tvProfileID.setText(MGDUtils.isNotEmpty(agentDetail.getPartnerCode()) ? agentDetail.getPartnerCode() + " | " + agentDetail.getAgentCode().toString() : agentDetail.getAgentCode().toString());
            }
            if (MGDUtils.isNotEmpty(agentDetail.getAgentEmail())) {
                tvProfileEmail.setText(agentDetail.getAgentEmail());
            }
            if (MGDUtils.isNotEmpty(agentDetail.getAgentCreatedDate())) {
                tvCreatedDate.setText(agentDetail.getAgentCreatedDate());
            }
            // The QR image loads without a listener, so nothing changes on the screen if it fails.
            agentQRCode.loadImage(activity, agentDetail.getQrImageUrl());
            profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder stays visible unless the load reports success. A failed load changes
            // nothing.
            profileImage.loadImageWithListener(activity, agentDetail.getAgentImageUrl(), new CustomImageView.LoadStatusListener() {
                @Override
                public void onLoadResult(boolean result) {
                    if (result) {
                        imProfilePlaceholder.setVisibility(View.GONE);
                        profileImage.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else
            MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
    }

    public void setupToolbar() {
        activity.hideToolbar();
        AppCompatActivity mdCompatActivity = (AppCompatActivity) requireActivity();
        mdCompatActivity.setSupportActionBar(toolbar);
        // Throws if no action bar is present after setSupportActionBar.
        Objects.requireNonNull(mdCompatActivity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.agent_profile));
        toolbar.hideNotificationCount();
        activity.lockDrawer();
        // The toolbar's up button pops the back stack, the same as the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }
}
