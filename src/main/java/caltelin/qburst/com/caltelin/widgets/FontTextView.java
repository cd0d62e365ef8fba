/*
 * Text view that picks a typeface asset at construction from a weight name and a numeric style
 * code. applyAttributes reads the name, then either loads a bold variant directly or hands off to
 * selectFont, which dispatches to one loader per weight. Each loader writes the shared typeface
 * field, which applyAttributes then applies. Two public setters later replace it with an italic
 * variant.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import caltelin.qburst.com.caltelin.R;

/**
 * TextView whose typeface is chosen by a weight name read from R.styleable.fontTextView.
 * Asset paths come from string resources.
 */
public class FontTextView extends TextView {

    Typeface typeface;
    private String fontStyle;
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The constructor always passes -2, so selectFont runs and every loader takes its
        // non-italic branch.
        applyAttributes(context, attrs, -2);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int textStyle) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.fontTextView);
        // Index 0 is the first attribute of the fontTextView styleable; when absent it yields
        // null, treated as normal below.
        fontStyle = typedArray.getString(0);
        // Recycled right after the read because the array is pooled and must not be used
        // afterwards.
        typedArray.recycle();

        if(textStyle == 1){
            typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.bold_condensed));
        }else if(textStyle == 3) {
            typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.bold_italic));
        }else {
            selectFont(textStyle,context);
        }
        this.setTypeface(typeface);
    }
    private void loadBoldFont(int textStyle,Context mContext){

        if (textStyle == 2) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.bold_italic));
        } else {
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.bold));
        }
    }
    private void selectFont(int textStyle,Context context){
        // Example: "ultra" loads the same assets as "light"; a name matching no branch leaves
        // typeface as it was, null on a fresh view, before it is applied.
        if(fontStyle==null || fontStyle.equals("normal")){
            loadBookFont(textStyle,context);
        }else if(fontStyle.equals("thin")){
            loadThinFont(textStyle,context);
        }else if(fontStyle.equals("light") || fontStyle.equals("ultra")){
            loadLightFont(textStyle,context);
        }else if(fontStyle.equals("medium")){
            loadMediumFont(textStyle,context);
        }else if(fontStyle.equals("bold")){
            loadBoldFont(textStyle,context);
        }
    }
    private void loadLightFont(int textStyle,Context mContext){

        // Code 2 picks the italic asset; any other code, including -2, picks the upright one.
        if (textStyle == 2) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.light_italic));
        } else {
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.light));
        }
    }
    private void loadThinFont(int textStyle,Context mContext){

        if (textStyle == 2) {
            // Thin maps to the light assets, same as loadLightFont.
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.light_italic));
        } else {
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.light));
        }
    }
    public void loadBookFont(int textStyle,Context mContext){

        if (textStyle == 2) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.book_italic));
        } else {
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.book));
        }
    }
    public void loadMediumFont(int textStyle,Context mContext){
        // Medium has a single asset, so the style code is ignored.
        typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.medium));
    }
    /**
     * Overrides whatever the constructor chose and applies it at once.
     */
    public void setBoldItalicsBookFont(Context context){
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.bold_italic));
        this.setTypeface(typeface);
    }
    public void setItalicsBookFont(Context context) {
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book_italic));
        this.setTypeface(typeface);
    }
}
