/*
 * Callbacks that receive a HashKeyDataModel or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.HashKeyDataModel;

public interface HashKeyView extends BaseView {

    void showHashKey(HashKeyDataModel hashKeyDataModel);

    void showMessage(String message);

}
