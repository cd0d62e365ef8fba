/*
 * Button that loads its typeface from an asset chosen by the fontStyle XML attribute. init reads
 * the attribute, and setCustomFont maps it to one of the set*Font helpers, which store a Typeface.
 * init then applies that Typeface.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import caltelin.qburst.com.caltelin.R;

public class CustomButton extends Button{
    private String fontStyle;

    private Typeface typeface;
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs) {

        // Only index 0 is read, and the array is recycled immediately.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fontStyle);
        fontStyle = a.getString(0);
        a.recycle();

        setCustomFont(context);

        setTypeface(typeface);
    }

    private void setCustomFont(Context context) {
        // Null or "normal" gives book; "thin", "light" and "ultra" share the light asset; "medium"
        // uses the medium asset.
        if(fontStyle!= null && !fontStyle.equals("normal")){
            if(fontStyle.equals("thin")){
                setThinFont(context);
            } else if (fontStyle.equals("light") || fontStyle.equals("ultra")){
                setLightFont(context);
            }else if (fontStyle.equals("medium")){
                setMediumFont(context);
            }
        } else {
            setBookFont(context);
        }
    }

    private void setLightFont(Context context) {

        typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.light));

    }

    private void setThinFont(Context context) {

        typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.light));
    }

    /**
     * This public method only assigns the private typeface field, and only init passes that field
     * to setTypeface.
     */
    public void setBookFont(Context context){

        typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book));

    }

    public void setMediumFont(Context context){

        typeface  = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.medium));
    }
}
