/*
 * Blurs bitmaps with the RenderScript intrinsic blur. blur copies the input and blurs the copy
 * only on API 17 and up, while blurBitmap always renders into a fresh ARGB_8888 bitmap.
 * getConvertedValue multiplies an integer by 0.2, so 25 gives 5.0.
 */
package com.eldarel.bestfriends.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBuilder {

    private static final float BITMAP_SCALE = 0.5f;
    private static final float BLUR_RADIUS = 7.5f;

    public static Bitmap blur(Context context, Bitmap imageToBlur, float radius) {

        int width = Math.round(imageToBlur.getWidth());
        int height = Math.round(imageToBlur.getHeight());

        // A zero radius returns the caller's own bitmap object rather than a copy, so callers must
        // not assume they get a new bitmap.
        if(radius == 0.0f){
            return imageToBlur;
        }
        else{
            Bitmap blurredBitmap = null;
            try {
                // Scaling to the bitmap's own width and height keeps the size unchanged.
                Bitmap inputBitmap = Bitmap.createScaledBitmap(imageToBlur, width, height, false);
                blurredBitmap = Bitmap.createBitmap(inputBitmap);

                // Below API 17 the blur is skipped and the method returns the unblurred copy.
                if(android.os.Build.VERSION.SDK_INT >= 17) {
                    final RenderScript renderScript = RenderScript.create(context);

                    final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    final Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
                    final Allocation tmpOut = Allocation.createFromBitmap(renderScript, blurredBitmap);

                    blur.setRadius(radius);
                    blur.setInput(tmpIn);
                    blur.forEach(tmpOut);

                    tmpOut.copyTo(blurredBitmap);
                    // Frees the context and its allocations.
                    renderScript.destroy();
                }
            }catch (Exception e){
                // After a failure the result is whatever was built so far: null if scaling or
                // copying failed, otherwise the unblurred copy. This includes a radius outside the
                // intrinsic's accepted range of above 0 up to 25.
                e.printStackTrace();
            }
            return blurredBitmap;
        }
    }

    // ScriptIntrinsicBlur needs API 17 or higher
    @TargetApi(17)
    public static Bitmap blurBitmap( Context context, Bitmap bitmap, float radius ){
        // Unlike blur, this has no zero-radius or API-level guard, so the radius must lie in the
        // intrinsic's accepted range and the device must run API 17 or higher.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(context);
        Allocation in = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation out = Allocation.createFromBitmap(renderScript, outBitmap);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(in);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(out);
        out.copyTo(outBitmap);
        renderScript.destroy();
        return outBitmap;
    }

    public static float getConvertedValue( int value ){
        return value*0.2f; //scales the given value down to a blur radius by multiplying with 0.2
    }

}
