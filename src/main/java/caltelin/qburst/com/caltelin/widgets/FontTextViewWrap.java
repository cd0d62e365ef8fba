/*
 * Same weight-based typeface selection as the plain font text view, plus measuring that narrows
 * multi-line text to its widest line. Construction reads the weight name and applies the chosen
 * asset once. onMeasure runs the normal pass, then, unless the parent fixed the width, measures
 * again with an upper bound taken from the widest laid-out line, so wrapped text leaves no
 * trailing empty space.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import caltelin.qburst.com.caltelin.R;

public class FontTextViewWrap extends TextView {
    Typeface typeface;
    private String fontStyle;
    public FontTextViewWrap(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always -2, so the weight name alone decides through selectFont, and loaders choose
        // upright assets.
        applyAttributes(context, attrs, -2);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int textStyle) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.fontTextView);
        // Null when the attribute is absent, which selectFont treats as normal.
        fontStyle = typedArray.getString(0);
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
        // An unknown name leaves typeface unchanged, so null is applied on a new view.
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

        if (textStyle == 2) {
            // Code 2 picks the italic asset; any other code picks the upright one.
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.light_italic));
        } else {
            typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.light));
        }
    }
    private void loadThinFont(int textStyle,Context mContext){

        if (textStyle == 2) {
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
        typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.medium));
    }

    // Shrinks a wrapped text to the width of its widest line
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact width from the parent is kept as is; only AT_MOST or UNSPECIFIED widths are
        // narrowed.
        if( MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Read after the first pass, so its line breaks reflect the width just measured.
            Layout layout = getLayout();
            // Example: a widest line of 412.3 px rounds up to 413, and left and right compound
            // padding of 16 each give 445.
            int width = (int) Math.ceil(getMaxLineWidth(layout)) + getCompoundPaddingLeft() + getCompoundPaddingRight();
            // Skipped for a single line, already sized to its text, and when the computed width is
            // not smaller; 445 against a measured 600 triggers the second pass.
            if(layout.getLineCount() > 1 && width < getMeasuredWidth()) {
                // AT_MOST caps the width at the computed value while the original height spec is
                // reused.
                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        heightMeasureSpec
                );
            }
        }
    }

    private float getMaxLineWidth(Layout layout){
        // Returns 0 for a layout with no lines; otherwise the largest line width, which excludes
        // the padding onMeasure adds.
        float maxWidth = 0.0f;
        int lines = layout.getLineCount();
        for(int i = 0; i < lines; i++){
            maxWidth = Math.max(maxWidth, layout.getLineWidth(i));
        }
        return maxWidth;
    }

    public void setBoldItalicsBookFont(Context context){
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.bold_italic));
        this.setTypeface(typeface);
    }
    public void setItalicsBookFont(Context context) {
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book_italic));
        this.setTypeface(typeface);
    }
}
