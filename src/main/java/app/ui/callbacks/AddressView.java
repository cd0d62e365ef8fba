/*
 * Callbacks to show an address as four strings, clear it, or report messages and address errors.
 */
package app.ui.callbacks;

public interface AddressView extends BaseView {

    void showAddress(String line1, String line2, String city, String country);

    void showMessage(String message);

    void clearAddress();

    void showAddressError(String error);

}
