/*
 * Auto-complete text field that picks a font asset and a background from XML attributes, and keeps
 * a required-field error message built from its hint. The constructor runs init, which reads the
 * fontStyle and autoCompleteLayoutType attributes, builds the error text, resolves a Typeface
 * through the applyFont helpers and installs a focus listener. On each focus change the listener
 * calls updateBackground. That method swaps the background drawable according to layoutType and
 * whether the text is empty. Form code reads the message to show through getACError and the hint
 * through getACHint.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

import caltelin.qburst.com.caltelin.R;

public class CustomACTextView extends AutoCompleteTextView {

    /**
     * Value of the first fontStyle attribute: null or "normal" selects the book face, while
     * "thin", "light" and "ultra" select the light face.
     */
    private String fontWeight;
    private String hint;
    /**
     * Background variant from autoCompleteLayoutType: "profile", "fragment" or anything else,
     * which gets the default drawables.
     */
    private String layoutType;
    /**
     * Text for validation callers: "<hint>  required!" when a hint exists, otherwise "Invalid
     * input".
     */
    private String errorMessage;

    Typeface typeface;

    public CustomACTextView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // -2 matches none of 1, 2 or 3, so the face comes from fontWeight in its non-italic form.
        init(context, attrs,  -2);

    }

    private void setupFocusListener() {
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The listener is attached only to this view, so the cast always holds.
                CustomACTextView customACTextView = (CustomACTextView)v;

                boolean isEmpty = false;

                // Gaining focus keeps isEmpty false, which gives the selected background. Losing
                // focus chooses by content, so an empty field goes back to the normal background,
                // and any error popup is cleared.
                if(!hasFocus) {
                    isEmpty = getText().toString().isEmpty();
                    customACTextView.setError(null);
                }

                updateBackground(isEmpty);

            }

        });

    }

    private void init(Context context, AttributeSet attrs,  int defStyle) {
        // Only index 0 is read from each styleable, and each TypedArray is recycled right after
        // reading because the framework pools them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fontStyle);
        fontWeight = a.getString(0);
        a.recycle();

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.autoCompleteLayoutType);
        layoutType = attributes.getString(0);
        attributes.recycle();

        // The hint must be captured before the error text is built, because updateRequiredError
        // concatenates it; a hint of "Email" gives "Email  required!".
        if(this.getHint() != null)
            hint = this.getHint().toString();
        if(hint != null)
            updateRequiredError();
        else
            errorMessage = "Invalid input";

        // defStyle 1 and 3 pick the medium and bold italic assets directly. Other values defer to
        // the weight attribute, where 2 selects the italic variant.
        if (defStyle == 1){
            typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.medium));
        }else if (defStyle == 3){
            typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.bold_italic));
        }else {
            applyFont(defStyle, context);
        }

        // Defaulting here, before setupFocusListener runs, means the string switches in the
        // background methods never receive null, which would throw.
        if(layoutType == null)
            layoutType = "normal";

        setTypeface(typeface);

        setupFocusListener();

    }

    private void applyBookFont(int defStyle, Context context) {
        if (defStyle == 2)
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book_italic));
        else
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book));
    }

    private void applyFont(int defStyle, Context context) {
        // A weight other than null, "normal", "thin", "light" or "ultra" matches no branch and
        // leaves typeface as it was.
        if(fontWeight != null && !fontWeight.equals("normal")){
            if (fontWeight.equals("thin"))
                applyThinFont(defStyle, context);
            else if (fontWeight.equals("light") || fontWeight.equals("ultra"))
                applyLightFont(defStyle, context);
        } else {
            applyBookFont(defStyle, context);
        }
    }

    private void applyLightFont(int defStyle, Context context) {
        if (defStyle == 2)
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.light_italic));
        else
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.light));
    }

    private void applyThinFont(int defStyle, Context context) {
        if (defStyle == 2)
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.light_italic));
        else
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.light));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setBGAboveJellyBean(boolean isEmpty){

        Drawable d = null;
        if(!isEmpty) {
            // Non-empty text, or a focused field, uses the selected drawables; "profile" uses the
            // same drawable in both states.
            switch (layoutType){
                case "profile" :
                    d = getResources().getDrawable(R.drawable.profile_et_bg);
                    break;
                case "fragment":
                    d = getResources().getDrawable(R.drawable.et_fragment_bg_selected);
                    break;
                default:
                    d = getResources().getDrawable(R.drawable.et_bg_selected);
            }
        } else {
            switch (layoutType){
                case "profile": d = getResources().getDrawable(R.drawable.profile_et_bg); break;
                case "fragment": d = getResources().getDrawable(R.drawable.et_fragment_bg_normal);break;
                default: d = getResources().getDrawable(R.drawable.et_bg_normal);
            }

        }

        // setBackground needs API 16, which is what the TargetApi annotation declares.
        setBackground(d);

    }

    /**
     * Same mapping as setBGAboveJellyBean but set by resource id; here "profile" maps to
     * et_profile_bg instead of profile_et_bg.
     */
    private void setBGJellyBean(boolean isEmpty){
        if(!isEmpty){
            switch (layoutType){
                case "profile": setBackgroundResource(R.drawable.et_profile_bg); break;
                case "fragment": setBackgroundResource(R.drawable.et_fragment_bg_selected);break;
                default: setBackgroundResource(R.drawable.et_bg_selected);
            }
        } else {
            switch (layoutType){
                case "profile": setBackgroundResource(R.drawable.et_profile_bg); break;
                case "fragment": setBackgroundResource(R.drawable.et_fragment_bg_normal);break;
                default: setBackgroundResource(R.drawable.et_bg_normal);
            }

        }
    }

    /**
     * Subclasses can override this to change how focus and emptiness map to a background.
     */
    protected void updateBackground(boolean isEmpty){
        setBGAboveJellyBean(isEmpty);
    }

    /**
     * Called by init and by callers after setACHint, since setting the hint does not rebuild the
     * message by itself.
     */
    public void updateRequiredError(){
        errorMessage = hint +"  required!";
    }

    public String getACError(){
        return errorMessage;
    }

    public String getACHint(){
        return hint;
    }

    public void setACHint(String hint){
        this.hint = hint;
    }

}
