/*
 * Callbacks for a selected address with its latitude and longitude, or a message.
 */
package app.ui.callbacks;

public interface LocationView extends BaseView {

    void showLocationSelected(String address, double latitude, double longitude);

    void showMessage(String message);

}
