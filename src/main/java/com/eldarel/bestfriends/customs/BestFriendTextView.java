/*
 * Text view that always centres its text. When inflated from XML, it sets a typeface from the
 * assets fonts folder, named by the styleable's first attribute or, if that is absent, a fixed
 * fallback file.
 */
package com.eldarel.bestfriends.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.eldarel.bestfriends.R;

public class BestFriendTextView extends TextView {
	private static final String TAG = "ZoomTextView";
	public BestFriendTextView(Context context) {
		super(context);
		init(context, null);
	}

	public BestFriendTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public BestFriendTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context,AttributeSet attrs) {
		// Applied before the attribute check, so views made in code are centred too, though they
		// keep the default typeface.
		setGravity(Gravity.CENTER);
		if (attrs!=null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BestFriendTextView);
			String fontName = a.getString(0);
			try{
				if (fontName!=null) {
					Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
					setTypeface(myTypeface);
				}
				else{
					// Reached only when attributes exist but name no font. A failed load is
					// printed, and the view keeps whatever typeface it had.
					Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + "wg_silverleaf.ttf");
					setTypeface(myTypeface);
				}
			}
			catch (Exception e){
				e.printStackTrace();
			}
			a.recycle();
		}
	}
}
