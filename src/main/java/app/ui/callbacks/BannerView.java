/*
 * Callbacks for an array of brand images and a single background image, plus error and message
 * strings and inherited hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.BackgroundImageData;
import caltelin.qburst.com.caltelin.models.BrandImageData;

public interface BannerView extends BaseView {

    void showBrandImages(BrandImageData[] brandImageData);

    void showBackgroundImage(BackgroundImageData backgroundImageData);

    void showError(String message);

    void showMessage(String message);

}
