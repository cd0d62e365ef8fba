/*
 * Edit text that always uses the book font asset, picks its background from a layout-type
 * attribute and manages inline error display for form validation. init sets the typeface, builds
 * errorMessage from the hint, stores the editTextLayoutType value in fontStyle and installs focus
 * and touch listeners. Focus changes call updateBackground, which swaps drawables by layout type
 * and emptiness. Touches, the back key and loss of focus clear any shown error. Validation callers
 * read getETError and pass it to setError, whose two-argument override discards any icon.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import caltelin.qburst.com.caltelin.R;

public class CustomFontEditText extends EditText {

    /**
     * Holds the editTextLayoutType attribute ("profile", "fragment" or another value, "normal" by
     * default); it selects backgrounds, not fonts.
     */
    String fontStyle;
    private String hint;
    private String errorMessage;

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void setupListeners() {
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                CustomFontEditText editText = (CustomFontEditText)v;

                // Gaining focus leaves isEmpty false, so the selected background shows. On loss of
                // focus, an empty field reverts to the normal background and the error is cleared.
                boolean isEmpty = false;

                if(!hasFocus) {
                    isEmpty = getText().toString().isEmpty();
                    editText.setError(null);
                }

                updateBackground(isEmpty);

            }

        });


        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears the error when the finger lifts. Returning false lets normal touch
                // handling, such as cursor placement, go on.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    setError(null);
                }
                return false;
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setBGAboveJellyBean(boolean isEmpty){
        // Every branch of both switches assigns d, so d is definitely assigned before
        // setBackground.
        Drawable d;

        if(!isEmpty) {
            switch (fontStyle){
                case "profile" : d = getResources().getDrawable(R.drawable.profile_et_bg); break;
                case "fragment": d = getResources().getDrawable(R.drawable.et_fragment_bg_selected);break;
                default: d = getResources().getDrawable(R.drawable.et_bg_selected);
            }
        } else {
            switch (fontStyle){
                case "profile": d = getResources().getDrawable(R.drawable.profile_et_bg); break;
                case "fragment": d = getResources().getDrawable(R.drawable.et_fragment_bg_normal);break;
                default: d = getResources().getDrawable(R.drawable.et_bg_normal);
            }

        }

        setBackground(d);
    }

    /**
     * Resource-id form of the same mapping, with "profile" using et_profile_bg.
     */
    private void setBGJellyBean(boolean isEmpty){
        if(!isEmpty){
            switch (fontStyle){
                case "profile": setBackgroundResource(R.drawable.et_profile_bg); break;
                case "fragment": setBackgroundResource(R.drawable.et_fragment_bg_selected);break;
                default: setBackgroundResource(R.drawable.et_bg_selected);
            }
        } else {
            switch (fontStyle){
                case "profile": setBackgroundResource(R.drawable.et_profile_bg); break;
                case "fragment": setBackgroundResource(R.drawable.et_fragment_bg_normal);break;
                default: setBackgroundResource(R.drawable.et_bg_normal);
            }

        }
    }

    /**
     * Subclasses may override this to change the background rule.
     */
    protected void updateBackground(boolean isEmpty){
        setBGAboveJellyBean(isEmpty);

    }

    void init(Context context, AttributeSet attrs){

        // The font is fixed to the book asset; no font attribute is read.
        setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book)));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.editTextLayoutType);
        // Hint "Email" gives "Email required!", and no hint gives "Invalid input".
        if(this.getHint() != null)
            hint = this.getHint().toString();
        if(hint != null)
            updateRequiredError();
        else
            errorMessage = "Invalid input";
        this.fontStyle = array.getString(0);
        array.recycle();
        // Set before setupListeners, so a focus change never switches on null.
        if(fontStyle == null)
            fontStyle = "normal";

        setupListeners();
    }

    /**
     * Call again after setETHint; setErrorMessage replaces the text outright instead.
     */
    public void updateRequiredError(){
        errorMessage = hint +" required!";
    }

    public String getETError(){
        return errorMessage;
    }

    public String getETHint(){
        return hint;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Handling the key before the IME lets the back press that closes the keyboard also remove
        // the error popup; super still processes the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setError(null);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setETHint(String hint){
        this.hint = hint;
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        // Passing null keeps error popups text-only; the framework's single-argument setError also
        // routes through this override.
        super.setError(error, null);
    }

    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }

}
