/*
 * Text field that, when inflated with XML attributes, loads a typeface from the app's assets under
 * fonts/, named by the first attribute of the BestFriendTextView styleable. When built from code
 * with only a context, it skips init and keeps the default typeface.
 */
package com.eldarel.bestfriends.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.eldarel.bestfriends.R;

public class BestFriendEditText extends EditText {

    public BestFriendEditText(Context context) {
        super(context);
    }

    public BestFriendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BestFriendEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs!=null) {
            TypedArray a=getContext().obtainStyledAttributes(attrs,R.styleable.BestFriendTextView);
            String fontName=a.getString(0);
            // Without a font attribute nothing changes. If the asset fails to load, the exception
            // is printed and the default typeface stays, and recycle is still reached because the
            // exception is caught.
            if (fontName!=null) {
                try {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                    setTypeface(myTypeface);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            a.recycle();
        }
    }
}
