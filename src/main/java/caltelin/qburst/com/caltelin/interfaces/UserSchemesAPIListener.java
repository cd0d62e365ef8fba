package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;

/**
 * Callback methods for all available schemes module
 */
public interface UserSchemesAPIListener extends BaseAPIInterface {

    /**
     * Callback method for schemes fetch success
     *
     * @param schemesList List of all available schemes
     */
    void schemesFetchSuccess(List<MySchemesResponseModel.MySchemesDetails> schemesList);

    /**
     * Callback for schemes fetch failure
     *
     * @param errorMessage Error message
     */
    void schemesFetchFailure(String errorMessage);
}
