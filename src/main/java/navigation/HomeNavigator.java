/*
 * Swaps the screen shown in the activity's R.id.container, both for the NavigationManager calls
 * and for a set of alias methods that mostly forward to them. Callers first go through obtain (or
 * getInstance, from or with), which binds the shared instance to that activity's fragment manager
 * and watches the activity's lifecycle so the manager is dropped when the activity is destroyed.
 * Each show method builds a new fragment, sets a title, category or arguments where needed, and
 * passes it to showFragment. showFragment replaces the container's content only when the class's
 * simple name differs, and runs the change at once.
 */
package navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.payment.fragment.InvoicesFragment;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.AboutUsFragment;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsFragment;
import caltelin.qburst.com.caltelin.fragments.BookAppointment;
import caltelin.qburst.com.caltelin.fragments.BrandsFragment;
import caltelin.qburst.com.caltelin.fragments.ContactUsFragment;
import caltelin.qburst.com.caltelin.fragments.GiftVoucherFragment;
import caltelin.qburst.com.caltelin.fragments.GoldRateFragment;
import caltelin.qburst.com.caltelin.fragments.HomeScreenFragment;
import caltelin.qburst.com.caltelin.fragments.InvoiceFragment;
import caltelin.qburst.com.caltelin.fragments.MyAccountsGridFragment;
import caltelin.qburst.com.caltelin.fragments.MyEstimatesFragment;
import caltelin.qburst.com.caltelin.fragments.MySchemesFragment;
import caltelin.qburst.com.caltelin.fragments.NotificationCategoryFragment;
import caltelin.qburst.com.caltelin.fragments.NotificationFragment;
import caltelin.qburst.com.caltelin.fragments.OffersFragment;
import caltelin.qburst.com.caltelin.fragments.OrdersFragment;
import caltelin.qburst.com.caltelin.fragments.ProfileFragment;
import caltelin.qburst.com.caltelin.fragments.SchemesFragment;
import caltelin.qburst.com.caltelin.fragments.SettingsFragment;
import caltelin.qburst.com.caltelin.fragments.StoreLocatorFragment;
import caltelin.qburst.com.caltelin.fragments.TermsAndConditionsFragment;
import caltelin.qburst.com.caltelin.fragments.navigation.NavigationManager;

/**
 * Handle navigation of fragments inside the container.
 */

public class HomeNavigator implements NavigationManager
{

    /**
     * One instance is shared app-wide; it keeps whichever fragment manager the latest obtain call
     * supplied, until that activity is destroyed.
     */
    private static HomeNavigator sInstance;

    /**
     * Null before the first obtain and again after the bound activity is destroyed; showFragment
     * needs it set to a live activity's manager.
     */
    private FragmentManager mFragmentManager;
    private Fragment fragment;

    public static HomeNavigator obtain(AppCompatActivity activity)
    {
        // The instance is created on the first call only; later calls reuse it.
        if (sInstance == null)
        {
            sInstance = new HomeNavigator();
        }
        // Runs on every call, so the instance follows the activity passed most recently.
        sInstance.configure(activity);
        return sInstance;
    }

    private void configure(AppCompatActivity activity)
    {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The same manager means this activity is already observed; returning here keeps another
        // observer from being added on each call.
        if (mFragmentManager == fragmentManager)
        {
            return;
        }
        mFragmentManager = fragmentManager;
        activity.getLifecycle().addObserver(new LifecycleEventObserver()
        {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event)
            {
                // The manager check stops an older activity's destroy from clearing a newer one's
                // manager. With activity A obtained, then B, A's observer later sees B's manager
                // and leaves it in place.
                if (event == Lifecycle.Event.ON_DESTROY && mFragmentManager == fragmentManager)
                {
                    mFragmentManager = null;
                    fragment = null;
                }
            }
        });
    }

    public Fragment getFragment()
    {
        return fragment;
    }

    private void showFragment(Fragment fragment, boolean allowStateLoss)
    {
        FragmentManager fragmentManager = mFragmentManager;
        // Recorded before the class check, so getFragment returns this instance even when the
        // container keeps its earlier fragment.
        this.fragment = fragment;
        // Null when the container is still empty, which always leads to a replace.
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        // Classes are compared by simple name, so the two OrdersFragment classes count as the same
        // screen. If one is shown, calling openOrders or showCustomOrders leaves it in place.
        String backStateName = fragment.getClass().getSimpleName();

        // Replace only when a fragment of a different class is currently shown
        if (currentFragment == null || !backStateName.equals(currentFragment.getClass().getSimpleName()))
        {
            // commitAllowingStateLoss does not throw after the activity has saved its state, but
            // such a change can be lost when the activity is restored.
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        }
        // Running the transaction now means a following showFragment call compares against this
        // fragment rather than the one before it.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void showStoreLocator() {
        showFragment(StoreLocatorFragment.newInstance(), false);
    }

    @Override
    public void showNotifications(String screenTitle, String categoryId) {
        // The title and category go on the new instance only. If a NotificationFragment is already
        // shown, it stays with its old category.
        NotificationFragment fragment = NotificationFragment.newInstance();
        fragment.setTitle(screenTitle);
        fragment.setCategoryId(categoryId);
        showFragment(fragment, false);
    }

    @Override
    public void showNotificationCategories() {
        showFragment(NotificationCategoryFragment.newInstance(), false);
    }

    @Override
    public void showGoldRate() {
        showFragment(GoldRateFragment.newInstance(), false);
    }

    @Override
    public void showBookAnAppointment()
    {
        showFragment(new BookAppointment(), false);
    }

    @Override
    public void showHomeScreen() {
        showFragment(HomeScreenFragment.newInstance(), false);
    }

    @Override
    public void showOffers() {
        showFragment(OffersFragment.newInstance(), false);
    }

    @Override
    public void showGiftVouchers() {
        showFragment(new GiftVoucherFragment(), false);
    }

    @Override
    public void showProfile() {
        showFragment(ProfileFragment.newInstance(), false);
    }

    @Override
    public void showAdvances() {
        showFragment(AdvancePaymentsFragment.newInstance(), false);
    }

    @Override
    public void showCustomOrders() {
        showFragment(OrdersFragment.newInstance(), false);
    }

    @Override
    public void showInvoices() {
        showFragment(InvoiceFragment.newInstance(), false);
    }

    @Override
    public void showSchemes() {
        showFragment(SchemesFragment.newInstance(), false);
    }

    @Override
    public void showMySchemes() {
        showFragment(MySchemesFragment.newInstance(), false);
    }

    @Override
    public void showBrands() {
        showFragment(BrandsFragment.newInstance(), false);
    }

    @Override
    public void showSettings() {
        showFragment(SettingsFragment.newInstance(), false);
    }

    public static HomeNavigator getInstance(AppCompatActivity activity) {
        // getInstance, from and with all behave exactly like obtain.
        return obtain(activity);
    }

    public static HomeNavigator from(AppCompatActivity activity) {
        return obtain(activity);
    }

    public static HomeNavigator with(AppCompatActivity activity) {
        return obtain(activity);
    }

    public void openHome() {
        showHomeScreen();
    }

    public void goHome() {
        showHomeScreen();
    }

    public void goToHome() {
        showHomeScreen();
    }

    public void openStoreLocator() {
        showStoreLocator();
    }

    public void openGoldRate() {
        showGoldRate();
    }

    public void openBrands() {
        showBrands();
    }

    public void openPromotions() {
        showOffers();
    }

    public void openPlans() {
        showSchemes();
    }

    public void openMySchemes() {
        showMySchemes();
    }

    public void openProfile() {
        showProfile();
    }

    /**
     * The linked accounts are listed on the profile screen.
     */
    public void openLinkedAccounts() {
        showProfile();
    }

    /**
     * Opens the account list for the self-account card when there is not exactly one self account.
     */
    public void navigate() {
        showProfile();
    }

    /**
     * Result of a login started with request code 8; the profile opens.
     */
    public void openRequestedAfterLogin() {
        showProfile();
    }

    public void openSettings() {
        showSettings();
    }

    public void goToSettings() {
        showSettings();
    }

    public void openNotifications() {
        // Opens the list of categories rather than one category's notifications.
        showNotificationCategories();
    }

    public void openCategoryNotifications(String categoryName, String categoryId) {
        showNotifications(categoryName, categoryId);
    }

    public void openGiftVouchers() {
        showGiftVouchers();
    }

    public void showGiftVoucherScreen() {
        showGiftVouchers();
    }

    public void openAdvancePayments() {
        showAdvances();
    }

    /**
     * screenToOpen is the login request code that led here (6 from the home action, 7 from the
     * menu); both open the same screen.
     */
    public void openAdvancePayments(int screenToOpen) {
        showAdvances();
    }

    /**
     * page is a login request code; 7 is advance payments.
     */
    public void openPage(int page) {
        openAdvancePayments(page);
    }

    /**
     * 12 is the gold rate "new advance" button: advance payments opens and replays its new
     * advance tap through the "buttonClicked" argument.
     */
    public void navigateTo(int screen) {
        // If an AdvancePaymentsFragment is already shown, this instance and its flag are not
        // placed, so the new advance tap is not replayed.
        AdvancePaymentsFragment fragment = AdvancePaymentsFragment.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("buttonClicked", true);
        fragment.setArguments(args);
        showFragment(fragment, false);
    }

    public void openMyAccount() {
        showFragment(MyAccountsGridFragment.newInstance(), false);
    }

    public void openInvoices() {
        showFragment(InvoicesFragment.newInstance(), false);
    }

    public void openOrders() {
        // Fully qualified because the other OrdersFragment is imported under the same simple name.
        showFragment(app.payment.fragment.OrdersFragment.newInstance(), false);
    }

    /**
     * Opens the estimates list.
     */
    public void openVouchers() {
        showFragment(MyEstimatesFragment.newInstance(), false);
    }

    /**
     * The bundle carries "Web url" and "Screen title".
     */
    public void openAboutUs(Bundle bundle) {
        // If an AboutUsFragment is already shown, the new bundle's url and title are not applied.
        showFragment(AboutUsFragment.newInstance(bundle), false);
    }

    public void openContactUs(Bundle bundle) {
        showFragment(ContactUsFragment.newInstance(bundle), false);
    }

    public void openTermsAndConditions(Bundle bundle) {
        showFragment(TermsAndConditionsFragment.newInstance(bundle), false);
    }

    /**
     * Targets of the notification ids NC001, NC002 and NC003.
     */
    public void openNc001() {
        showSchemes();
    }

    public void openNc002() {
        showOffers();
    }

    public void openNc003() {
        showBrands();
    }
}
