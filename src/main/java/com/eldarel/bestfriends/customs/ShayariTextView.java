/*
 * Text view that the user can drag around its parent with one finger and pinch to resize its text.
 * Touches reach deal through the touch listener the view sets on itself and through onTouchEvent.
 * deal feeds each event to the scale and gesture detectors, then moves the view. Scaling is
 * measured against the text size read once in init, and the factor is clamped by zoomLimit. Fonts
 * use the same styleable attribute as the other custom text views, with no fallback font.
 */
package com.eldarel.bestfriends.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import com.eldarel.bestfriends.R;

public class ShayariTextView extends AppCompatTextView implements View.OnTouchListener {

	/**
	 * Upper bound on the scale factor; its reciprocal is the lower bound.
	 */
	private float zoomLimit = 3.0f;
	private ScaleGestureDetector mScaleDetector;
	/**
	 * Cumulative scale across all pinches, starting at 1 and multiplied by each step's factor.
	 */
	private float mScaleFactor = 1.f;
	private static final String TAG = "ZoomTextView";

	/**
	 * Text size in pixels when init ran, after super has applied any XML size. Every scale is
	 * applied to this base, not to the current size, so steps do not compound on the resized text.
	 */
	private float defaultSize;

	private GestureDetector gestureDetector;

	float dX;
	float dY;
	int lastAction;

	public ShayariTextView(Context context) {
		super(context);
		init(context, null);
	}

	public ShayariTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ShayariTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public ShayariTextView(Context context, RelativeLayout rl) {
		super(context, null);
		init(context, null);
	}


	/**
	 * Takes effect on the next scale step; the current factor is not re-clamped until then.
	 */
	public void setZoomLimit(float zoomLimit){
		this.zoomLimit = zoomLimit;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
	}

	private void init(Context context, AttributeSet attrs) {

		defaultSize = getTextSize();

		mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());

		gestureDetector = new GestureDetector(context, new GestureTap());

		setOnTouchListener(this);

		setGravity(Gravity.CENTER);

		if(attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BestFriendTextView);
			String fontName = a.getString(0);
			try{
				if (fontName != null) {
					Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
					setTypeface(myTypeface);
				}
			}
			catch (Exception e){
				e.printStackTrace();
			}
			a.recycle();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return deal(view, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return deal(this, event);
	}

	// Drags the view with the finger; pinch gestures scale the text.
	private boolean deal(View view, MotionEvent event){
		mScaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:

				// Offset from the finger to the view's position, in screen coordinates, which stay
				// stable while the view moves under the finger. Example: view x 100 with finger
				// raw x 150 gives dX -50, and moving the finger to 200 puts the view at 150.
				dX =  view.getX() - event.getRawX();
				dY = view.getY() - event.getRawY();
				lastAction = MotionEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_MOVE:
				view.setY(event.getRawY() + dY);
				view.setX(event.getRawX() + dX);
				lastAction = MotionEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_UP:
				break;
			// Other actions, such as a second finger going down for a pinch, return false here
			// after the detectors have already seen the event.
			default:
				return false;
		}

		return super.onTouchEvent(event);
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			mScaleFactor *= detector.getScaleFactor();
			// Kept between 1 / zoomLimit and zoomLimit times the starting size.
			mScaleFactor = Math.max(1 / zoomLimit, Math.min(mScaleFactor, zoomLimit));

			// Example: with limit 3, a factor of 2.5 and a step of 1.5 gives 3.75, clamped to 3,
			// so a 40 px base becomes 120 px.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize * mScaleFactor);

			Log.e(TAG, String.valueOf(mScaleFactor));

			return true;
		}
	}

	private class GestureTap extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			return true;
		}
	}
}
