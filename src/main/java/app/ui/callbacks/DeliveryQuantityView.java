/*
 * Callbacks for a bare quantity or for one paired with a delivery item; it has no BaseView parent.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.VendorOnboardingApnmntItemDelivery;

public interface DeliveryQuantityView {

    void showQuantity(Integer quantity);
    void showDeliveryItemQuantity(VendorOnboardingApnmntItemDelivery delivery, Integer quantity);
}
