package caltelin.qburst.com.caltelin.fragments.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsFragment;
import caltelin.qburst.com.caltelin.fragments.BookAppointment;
import caltelin.qburst.com.caltelin.fragments.BrandsFragment;
import caltelin.qburst.com.caltelin.fragments.GiftVoucherFragment;
import caltelin.qburst.com.caltelin.fragments.GoldRateFragment;
import caltelin.qburst.com.caltelin.fragments.HomeScreenFragment;
import caltelin.qburst.com.caltelin.fragments.InvoiceFragment;
import caltelin.qburst.com.caltelin.fragments.MySchemesFragment;
import caltelin.qburst.com.caltelin.fragments.NotificationCategoryFragment;
import caltelin.qburst.com.caltelin.fragments.NotificationFragment;
import caltelin.qburst.com.caltelin.fragments.OffersFragment;
import caltelin.qburst.com.caltelin.fragments.OrdersFragment;
import caltelin.qburst.com.caltelin.fragments.ProfileFragment;
import caltelin.qburst.com.caltelin.fragments.SchemesFragment;
import caltelin.qburst.com.caltelin.fragments.SettingsFragment;
import caltelin.qburst.com.caltelin.fragments.StoreLocatorFragment;

/**
 * Handle navigation of fragments inside the container.
 */

public class FragmentNavigationManager implements NavigationManager
{

    /**
     * One instance is shared app-wide; it keeps whichever fragment manager the latest obtain call
     * supplied.
     */
    private static FragmentNavigationManager sInstance;

    private FragmentManager mFragmentManager;
    /**
     * Last fragment passed to showFragment, recorded even when the replace is skipped.
     */
    private Fragment fragment;

    /**
     * Creates the instance on first use, then rebinds it to this activity's fragment manager on
     * every call.
     */
    public static FragmentNavigationManager obtain(AppCompatActivity activity)
    {
        if (sInstance == null)
        {
            sInstance = new FragmentNavigationManager();
        }
        sInstance.configure(activity);
        return sInstance;
    }

    private void configure(AppCompatActivity activity)
    {
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public Fragment getFragment()
    {
        return fragment;
    }

    /**
     * Compares by simple class name, so a new instance of the class already shown is never
     * displayed, though getFragment still returns it.
     */
    private void showFragment(Fragment fragment, boolean allowStateLoss)
    {
        FragmentManager fragmentManager = mFragmentManager;
        this.fragment = fragment;
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        String backStateName = fragment.getClass().getSimpleName();

        // Replace only when a fragment of a different class is currently shown
        if (currentFragment == null || !backStateName.equals(currentFragment.getClass().getSimpleName()))
        {
            // No back stack entry is added, so Back does not return to the replaced fragment.
            // Committing with state loss avoids an exception after the activity has saved its
            // state.
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        }
        // Runs the commit now so the container is updated before this method returns; it also runs
        // when nothing was committed.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void showStoreLocator() {
        showFragment(StoreLocatorFragment.newInstance(), false);
    }

    @Override
    public void showNotifications(String screenTitle, String categoryId) {
        // If a NotificationFragment is already shown, this title and category never reach the
        // screen.
        NotificationFragment fragment = NotificationFragment.newInstance();
        fragment.setScreenTitle(screenTitle);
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
        showFragment(BookAppointment.newInstance(), false);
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
        showFragment(GiftVoucherFragment.newInstance(), false);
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
}
