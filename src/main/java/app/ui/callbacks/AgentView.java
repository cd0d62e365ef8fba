/*
 * Callbacks that receive an AgentResponseModel or a profile-update error string.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AgentResponseModel;

public interface AgentView extends BaseView {

    void showUpdateProfileError(String message);

    void showAgent(AgentResponseModel agentResponseModel);

}
