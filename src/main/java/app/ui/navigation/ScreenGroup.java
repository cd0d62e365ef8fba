package app.ui.navigation;

import screens.ScreenItem;

/**
 * Groups link upward through getParentGroup, and each exposes its screens and a class.
 */
public interface ScreenGroup {
    /**
     * Returns the screens in this group.
     */
    ScreenItem[] getScreens();

    /**
     * Returns the class associated with this group.
     */
    Class<?> getScreenClass();

    /**
     * Returns the parent screen group.
     */
    ScreenGroup getParentGroup();
}
