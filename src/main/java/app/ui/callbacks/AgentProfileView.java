/*
 * Callbacks for agent profile and partner network details, plus error and message strings, with
 * hideLoading inherited.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AgentProfileDetailResponse;
import caltelin.qburst.com.caltelin.models.PartnerNetworkDetailResponse;

/**
 * View for AgentProfileDetail
 */
public interface AgentProfileView extends BaseView {

    void showAgentProfile(AgentProfileDetailResponse agentProfile);
    void showError(String message);
    void showMessage(String message);
    /**
     * Partner network data arrives through its own callback, separate from showAgentProfile.
     */
    void showPartnerNetwork(PartnerNetworkDetailResponse partnerNetwork);


}
