/*
 * One callback, with no arguments, for reporting that a pop-up was closed.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface PopUpCallbacks {
    void onPopUpClosed();
}
