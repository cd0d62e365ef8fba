/*
 * Callbacks for scheme images, given as a List, and a single background image, plus error and
 * message strings and inherited hideLoading.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.BackgroundImageData;
import caltelin.qburst.com.caltelin.models.SchemeImageData;

public interface ImagesView extends BaseView {

    void showSchemeImages(List<SchemeImageData> schemeImages);

    void showBackgroundImage(BackgroundImageData backgroundImageData);

    void showError(String message);

    void showMessage(String message);

}
