/*
 * Gives a text view a typeface loaded from an asset, a background style read from XML attributes,
 * and a background and error state that follow focus, touch and the back key. The constructor runs
 * init, which sets the typeface, builds the error text from the hint, reads the style and only
 * then attaches the listeners. Focus changes call updateBackground, which picks a drawable from
 * the style and from whether the text is empty. A touch-up, the back key and a focus loss each
 * clear the shown error.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import caltelin.qburst.com.caltelin.R;

public class CustomFontTextView extends AppCompatTextView {

    /**
     * Message callers read through getETError: the hint followed by " required!", or a fixed
     * fallback when the view has no hint. It is not rebuilt when the hint changes.
     */
    private String errorText;
    /**
     * Taken from the first STYLE_ATTRS attribute and defaulting to "normal"; "profile" and
     * "fragment" pick their own drawables and any other value uses the default branch.
     */
    String style;
    private String hint;

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void attachListeners() {
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                // The cast holds because this listener is only ever set on this view itself.
                CustomFontTextView editText =
                        (CustomFontTextView) view;
                // On focus gain isEmpty stays false, so a focused field always gets the selected
                // drawable. On focus loss the normal drawable is used only for empty text, so
                // leaving a field that holds "abc" keeps the selected look.
                boolean isEmpty = false;
                if (!isFocused) {
                    editText.setError(null);

                    isEmpty =
                            CustomFontTextView.this.getText().toString().isEmpty();
                }

                updateBackground(isEmpty);
            }
        });

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    CustomFontTextView.this.setError(null);
                }
                // Returning false leaves the touch unconsumed, so the text view's own touch
                // handling still runs.
                return false;
            }
        });
    }

    @TargetApi(16)
    private void setBGAboveJellyBean(boolean isEmpty) {
        Drawable drawable;
        if (!isEmpty) {
            // The "profile" style maps to the same profile_et_bg in both branches, so only
            // "fragment" and the default style change look between empty and non-empty.
            switch (style) {
                case "profile":
                    drawable = getResources().getDrawable(R.drawable.profile_et_bg);
                    break;
                case "fragment":
                    drawable = getResources().getDrawable(R.drawable.et_fragment_bg_selected);
                    break;
                default:
                    drawable = getResources().getDrawable(R.drawable.et_bg_selected);
                    break;
            }
        } else {
            switch (style) {
                case "profile":
                    drawable = getResources().getDrawable(R.drawable.profile_et_bg);
                    break;
                case "fragment":
                    drawable = getResources().getDrawable(R.drawable.et_fragment_bg_normal);
                    break;
                default:
                    drawable = getResources().getDrawable(R.drawable.et_bg_normal);
                    break;
            }
        }
        setBackground(drawable);
    }

    private void setBGJellyBean(boolean isEmpty) {
        if (!isEmpty) {
            switch (style) {
                case "profile":
                    this.setBackgroundResource(R.drawable.et_profile_bg);
                    break;
                case "fragment":
                    this.setBackgroundResource(R.drawable.et_fragment_bg_selected);
                    break;
                default:
                    this.setBackgroundResource(R.drawable.et_bg_selected);
                    break;
            }
        } else {
            switch (style) {
                case "profile":
                    this.setBackgroundResource(R.drawable.et_profile_bg);
                    break;
                case "fragment":
                    this.setBackgroundResource(R.drawable.et_fragment_bg_normal);
                    break;
                default:
                    this.setBackgroundResource(R.drawable.et_bg_normal);
                    break;
            }
        }
    }

    /**
     * Subclasses can override this hook; here it goes straight to the API 16 path.
     */
    protected void updateBackground(boolean isEmpty) {
        setBGAboveJellyBean(isEmpty);
    }

    void init(Context context, AttributeSet attrs) {
        // The asset path comes from the R.string.book resource, and createFromAsset throws if no
        // asset has that path.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book));
        this.setTypeface(tf);

        TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.STYLE_ATTRS);

        // getHint() is null when the view has no hint, which leaves hint null and selects the
        // fallback message.
        if (getHint() != null) {
            hint = getHint().toString();
        }

        if (hint != null) {
            updateErrorText();
        } else {
            errorText = "Invalid input";
        }

        // Index 0 is the first attribute in the STYLE_ATTRS styleable. The TypedArray is recycled
        // right after, so it must not be read later.
        style = b.getString(0);
        if (style == null) {
            style = "normal";
        }
        b.recycle();

        // Listeners are attached last because the focus listener reaches a switch on style, and a
        // switch on a null String throws.
        attachListeners();
    }

    public String getETError() {
        return errorText;
    }

    public String getETHint() {
        return hint;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Clears the error when back is pressed before the IME handles the key; the event is still
        // passed on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setError(null);
        }

        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Only stores the hint. Call updateErrorText afterwards for errorText to follow, e.g. hint
     * "Email" then gives "Email required!".
     */
    public void setETHint(String hint) {
        this.hint = hint;
    }

    // The error icon is never shown.
    @Override
    public void setError(CharSequence error, Drawable iconDrawable) {
        super.setError(error, null);
    }

    public void updateErrorText() {
        // A null hint gives "null required!", because Java string concatenation writes null as
        // text.
        errorText = hint + " required!";
    }

}
