/*
 * Draws one notification row that switches between a collapsed and an expanded look, and opens a
 * screen when its image is tapped. init inflates and binds the layout, caches two colors and
 * installs the image touch handler, and setters fill the texts, target id and image URL. select
 * expands the body, shows or hides the image, animates its height, indents the logo and applies
 * highlight colors. deselect undoes these with white text, and both methods set the flag that
 * isNotificationSelected returns. A tap on the image sends targetId to one of four HomeNavigator
 * calls.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import navigation.HomeNavigator;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class CustomNotificationView extends RelativeLayout {

    @BindView(R.id.date_label)
    FontTextView dateLabel;
    /**
     * Set by setTargetId and must be non-null before the image is tapped, since a switch on a null
     * String throws NullPointerException.
     */
    private String targetId;
    @BindView(R.id.notification_body)
    FontTextView notificationBody;
    private Context context;
    @BindView(R.id.notification_divider)
    View notificationDivider;
    @BindView(R.id.notification_image)
    CustomImageView notificationImage;
    @BindView(R.id.notification_logo)
    ImageView notificationLogo;
    @BindView(R.id.notification_title)
    FontTextView notificationTitle;
    @BindView(R.id.notification_wrapper)
    RelativeLayout notificationWrapper;
    @BindView(R.id.time_label)
    FontTextView timeLabel;
    /**
     * Follows the last select or deselect call; starts false.
     */
    private boolean selected;
    private int accentColor;
    private int titleColor;

    public CustomNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void animateImageHeight() {
        // Grows the image from 0 to the pixel value dpToPx(145) returns over 500 ms, writing the
        // new height into its layout params on every frame.
        ValueAnimator anim = ValueAnimator.ofInt(0, MGDUtils.dpToPx(145));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = notificationImage.getLayoutParams();
                layoutParams.height = val;
                notificationImage.setLayoutParams(layoutParams);
            }
        });
        anim.setDuration(500L);
        anim.start();
    }

    private void openTarget() {
        // Ids other than the four listed do nothing.
        switch (targetId) {
            case "NC001":
                openNc001Target();
                break;
            case "NC002":
                openNc002Target();
                break;
            case "NC003":
                openNc003Target();
                break;
            case "gift_vouchers":
                openGiftVouchers();
                break;
        }
    }

    private void setupImageTouch() {
        notificationImage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openTarget();
                }
                // Returning true consumes every touch on the image, so the image's own handlers
                // get none of them; only ACTION_UP opens the target.
                return true;
            }
        });
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.notification_view, null);
        addView(view);
        ButterKnife.bind(this, view);

        selected = false;
        // Cached once; select uses them, while deselect uses a fixed white.
        accentColor = this.context.getResources().getColor(R.color.colorPrimary);
        titleColor = this.context.getResources().getColor(R.color.notification_title);

        setupImageTouch();
    }

    private void openNc003Target() {
        // The cast requires the view's context to be an AppCompatActivity, or the tap throws
        // ClassCastException.
        HomeNavigator navigator = HomeNavigator.from((AppCompatActivity) context);
        navigator.openNc003();
    }

    private void openGiftVouchers() {
        HomeNavigator navigator = HomeNavigator.from((AppCompatActivity) context);
        navigator.openGiftVouchers();
    }

    private void openNc002Target() {
        HomeNavigator navigator = HomeNavigator.from((AppCompatActivity) context);
        navigator.openNc002();
    }

    private void openNc001Target() {
        HomeNavigator navigator = HomeNavigator.from((AppCompatActivity) context);
        navigator.openNc001();
    }

    /**
     * amount is in dp, e.g. 10 from select and 0 from deselect. The top, right and bottom margins
     * are set to 0 each time.
     */
    private void setLeftMargin(int amount) {
        int convertedMargin = MGDUtils.dpToPx(amount);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) notificationLogo.getLayoutParams();
        layoutParams.setMargins(convertedMargin, 0, 0, 0);
        notificationLogo.setLayoutParams(layoutParams);
    }

    public void select(String image) {
        notificationBody.setMaxLines(10);
        notificationBody.setSingleLine(false);

        // The argument only decides visibility; the picture itself comes from
        // setNotificationImage.
        if (image != null && !image.isEmpty()) {
            notificationImage.setVisibility(View.VISIBLE);
        } else {
            notificationImage.setVisibility(View.GONE);
        }
        // The animation also runs when the image has just been hidden.
        animateImageHeight();

        setLeftMargin(10);

        notificationTitle.setTextColor(titleColor);
        notificationBody.setTextColor(Color.BLACK);
        timeLabel.setTextColor(accentColor);
        dateLabel.setTextColor(accentColor);

        notificationWrapper.setBackgroundColor(context.getResources().getColor(R.color.notification_selected_bg));
        selected = true;
    }

    public boolean isNotificationSelected() {
        return selected;
    }

    public void deselect() {
        notificationBody.setMaxLines(1);
        notificationBody.setSingleLine(true);
        // Hiding leaves the last animated height in the image's layout params; the next select
        // starts the animation from 0 again.
        notificationImage.setVisibility(View.GONE);

        setLeftMargin(0);

        notificationTitle.setTextColor(Color.WHITE);
        notificationBody.setTextColor(Color.WHITE);
        timeLabel.setTextColor(Color.WHITE);
        dateLabel.setTextColor(Color.WHITE);

        notificationWrapper.setBackgroundColor(context.getResources().getColor(R.color.background_color));
        selected = false;
    }

    public void setDateLabel(String date) {
        dateLabel.setText(date);
    }

    public void setNotificationBody(String text) {
        notificationBody.setText(text);
    }

    public void setNotificationImage(String url) {
        if (url != null && !url.isEmpty()) {
            // CustomImageView.loadImage hides its own loader when the request ends. An empty URL
            // only hides the image view.
            notificationImage.loadImage(context,url);
        } else {
            notificationImage.setVisibility(View.GONE);
        }
    }

    public void setNotificationTitle(String title) {
        notificationTitle.setText(title);
    }

    public void setTargetId(String id) {
        targetId = id;
    }

    public void setTimeLabel(String time) {
        timeLabel.setText(time);
    }
}
