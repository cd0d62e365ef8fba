/*
 * Root callback contract whose single method, hideLoading, is inherited by every extending view.
 */
package app.ui.callbacks;

public interface BaseView {

    void hideLoading();

}
