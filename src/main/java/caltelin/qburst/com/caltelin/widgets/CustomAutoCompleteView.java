/*
 * Appcompat auto-complete field that chooses a font asset from XML attributes and keeps a
 * required-field error message built from its hint. init reads the fontStyle and
 * autoCompleteLayoutType attributes and derives errorMessage. It then resolves the Typeface
 * through the applyFont helpers and applies it. The background helpers map layoutType and an
 * emptiness flag to a drawable. Unlike CustomACTextView, this class installs no focus listener.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import caltelin.qburst.com.caltelin.R;

public class CustomAutoCompleteView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {

    /**
     * Value of the first fontStyle attribute; it picks the book face or the light face.
     */
    private String fontWeight;
    private String hint;
    /**
     * init turns null into "normal", which keeps the string switches from seeing null.
     */
    private String layoutType;
    /**
     * Returned by getACError for validation callers.
     */
    private String errorMessage;

    Typeface typeface;

    public CustomAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // -2 is not 1, 2 or 3, so fontWeight decides the face, and this constructor never selects
        // an italic face.
        init(context, attrs, -2);
    }

    private void init(Context context, AttributeSet attrs,  int defStyle) {
        // Each attribute array is recycled as soon as index 0 has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fontStyle);
        fontWeight = a.getString(0);
        a.recycle();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoCompleteLayoutType);
        layoutType = typedArray.getString(0);
        typedArray.recycle();

        // The hint is read before the message is formed: with hint "Email" the message is "Valid
        // Email required!", and with no hint it is "Invalid input".
        if(this.getHint() != null)
            hint = this.getHint().toString();
        if(hint != null)
            updateRequiredError();
        else
            errorMessage = "Invalid input";

        // Explicit styles 1 (medium) and 3 (bold italic) bypass the weight attribute.
        if (defStyle == 1){
            typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.medium));
        }else if (defStyle == 3){
            typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.bold_italic));
        }else {
            applyFont(defStyle, context);
        }

        if(layoutType == null)
            layoutType = "normal";

        // The Typeface is applied once, at construction; setACHint and updateRequiredError do not
        // touch it.
        setTypeface(typeface);

    }

    private void applyBookFont(int defStyle, Context context) {
        if (defStyle == 2)
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book_italic));
        else
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book));
    }

    private void applyFont(int defStyle, Context context) {
        // Null and "normal" use book, "thin" goes to applyThinFont, and "light" or "ultra" go to
        // applyLightFont.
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

    /**
     * Loads the same light and light italic assets as applyLightFont.
     */
    private void applyThinFont(int defStyle, Context context) {
        if (defStyle == 2)
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.light_italic));
        else
            typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.light));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setBGAboveJellyBean(boolean isEmpty){

        // Every case, default included, assigns d, which is what lets this uninitialized local
        // compile before setBackground.
        Drawable d;
        if(!isEmpty) {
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

        setBackground(d);

    }

    /**
     * Resource-id form of the same mapping; "profile" here uses et_profile_bg.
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
     * Prefixes "Valid", unlike the other custom fields. Call it again after setACHint so the
     * message follows the new hint.
     */
    public void updateRequiredError(){
        errorMessage = "Valid " + hint +" required!";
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
