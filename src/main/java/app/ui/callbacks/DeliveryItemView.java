/*
 * Callbacks for a delivery item on its own or paired with a quantity; it does not extend BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.VendorOnboardingApnmntItemDelivery;

/**
 * View for delivery item
 */
public interface DeliveryItemView {

    void showDeliveryItem(VendorOnboardingApnmntItemDelivery delivery);
    void showDeliveryItemQuantity(VendorOnboardingApnmntItemDelivery delivery, Integer quantity);
}
