/*
 * Declares one method per destination screen, so callers can ask for a screen without knowing how
 * it is shown.
 */
package caltelin.qburst.com.caltelin.fragments.navigation;

/**
 * Interface to handle the navigation between fragments.
 */

public interface NavigationManager
{
    void showAdvances();

    void showBookAnAppointment();

    void showBrands();

    void showCustomOrders();

    void showGiftVouchers();

    void showGoldRate();

    void showHomeScreen();

    void showInvoices();

    void showMySchemes();

    void showNotificationCategories();

    /**
     * The only method taking arguments: the screen's title and the category whose notifications to
     * show.
     */
    void showNotifications(String screenTitle, String categoryId);

    void showOffers();

    void showProfile();

    void showSchemes();

    void showSettings();

    void showStoreLocator();
}
