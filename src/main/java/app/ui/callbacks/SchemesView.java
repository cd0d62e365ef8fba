/*
 * Callbacks that receive a list of nested MySchemesDetails entries or a string message.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;

public interface SchemesView extends BaseView {

    void showSchemes(List<MySchemesResponseModel.MySchemesDetails> schemesList);

    void showMessage(String message);

}
