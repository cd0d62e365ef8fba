package popup;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import caltelin.qburst.com.caltelin.utils.MGDUtils;

/**
 * Custom List view of options to display list options
 */
public class PopUpList extends ListPopupWindow {

    /**
     * Default popup width in dp. It is converted to pixels in initView.
     */
    private static final int WIDTH = 150;
    /**
     * Negative horizontal offset in dp. It moves the popup left of the anchor's start edge.
     */
    private static final int OFFSET = -20;

    /**
     * Constructor of class
     *
     * @param context Context of parent activity
     */
    public PopUpList(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Constructor of class
     *
     * @param context Context of parent activity
     * @param attrs   attributes of style file
     */
    public PopUpList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Constructor of class
     *
     * @param context  Context of parent activity
     * @param attrs    attributes of style file
     * @param defStyle Default style attribute
     */
    public PopUpList(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Constructor of class
     *
     * @param context  Context of parent activity
     * @param attrs    attributes of style file
     * @param defStyle Default style attribute
     * @param theme    Theme of popup window
     */
    public PopUpList(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle, @StyleRes int theme) {
        super(context, attrs, defStyle, theme);
        initView();
    }

    /**
     * Method to initialize basic properties of view
     */
    private void initView() {

        // Modal, so the popup takes input focus while it is shown.
        setModal(true);
        setWidth(MGDUtils.dpToPx(WIDTH));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Method to set custom height
     *
     * @param height Height of list
     */
    public void setListHeight(int height) {
        // Height is given in dp and converted to pixels.
        setHeight(MGDUtils.dpToPx(height));
    }

    /**
     * Method to set custom width
     *
     * @param width Width of list
     */
    public void setListWidth(int width) {
        // Width is given in dp and converted to pixels.
        setWidth(MGDUtils.dpToPx(width));
    }

    /**
     * Method to set anchor view
     *
     * @param anchor View to be set as anchor for menu
     */
    public void setViewToAnchor(View anchor) {
        setAnchorView(anchor);
        // This overload always applies OFFSET. The two-argument overload applies it only when yoff
        // is true.
        setHorizontalOffset(MGDUtils.dpToPx(OFFSET));
    }

    /**
     * Method to set anchor view
     *
     * @param anchor View to be set as anchor for menu
     * @param yoff   Pass true if the extra horizontal offset is required
     */
    public void setViewToAnchor(View anchor, boolean yoff) {
        setAnchorView(anchor);
        if (yoff)
            setHorizontalOffset(MGDUtils.dpToPx(OFFSET));
    }

    /**
     * Method to display the popup list
     */
    public void showOptions() {
        // getListView() returns null until the popup is shown, so the scrollbar change has to come
        // after show().
        show();
        //hide scrollbar
        getListView().setVerticalScrollBarEnabled(false);
    }

    public void showPopup() {
        showOptions();
    }

    public void showList() {
        showOptions();
    }

    public void setAnchor(View anchor, boolean yoff) {
        setViewToAnchor(anchor, yoff);
    }

    public void attach(View anchor, boolean yoff) {
        setViewToAnchor(anchor, yoff);
    }

    public void attachTo(View anchor, boolean yoff) {
        setViewToAnchor(anchor, yoff);
    }

    public void setPopupWidth(int width) {
        setListWidth(width);
    }

    /**
     * Same as setListWidth: the value is the list width in dp.
     */
    public void setSidePadding(int width) {
        setListWidth(width);
    }
}
