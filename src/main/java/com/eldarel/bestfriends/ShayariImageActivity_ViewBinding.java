/*
 * Looks up each view the image-editing activity uses by resource id and writes it straight into
 * that activity's fields, then clears those fields again on unbind. The constructor must run after
 * the activity's content view exists, because every lookup is required and fails when its id is
 * missing from the source hierarchy or the view there is of another class. The binding holds the
 * activity in target from construction until unbind, and unbind works only once. After it, every
 * bound view field of the activity is null, so code that touches them must not run after
 * unbinding.
 */
package com.eldarel.bestfriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class ShayariImageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private ShayariImageActivity target;

    @UiThread
    public ShayariImageActivity_ViewBinding(ShayariImageActivity target) {
        // Searches the window's decor view, so any view in the whole window can be found,
        // including the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShayariImageActivity_ViewBinding(ShayariImageActivity target, View source) {
        this.target = target;

        // Each field is assigned directly from this class, so the activity's bound fields must not
        // be private.
        target.imgvShayari = Utils.findRequiredViewAsType(source, R.id.imgvShayari, "field 'imgvShayari'", ImageView.class);
        target.relativeSave = Utils.findRequiredViewAsType(source, R.id.relativeSave, "field 'relativeSave'", RelativeLayout.class);
        target.recyclerBackgrounds = Utils.findRequiredViewAsType(source, R.id.recyclerBackgrounds, "field 'recyclerBackgrounds'", RecyclerView.class);
        target.recyclerColors = Utils.findRequiredViewAsType(source, R.id.recyclerColors, "field 'recyclerColors'", RecyclerView.class);
        target.recyclerFonts = Utils.findRequiredViewAsType(source, R.id.recyclerFonts, "field 'recyclerFonts'", RecyclerView.class);
        target.rowBackground = Utils.findRequiredViewAsType(source, R.id.rowBackground, "field 'rowBackground'", LinearLayout.class);
        target.rowTextColors = Utils.findRequiredViewAsType(source, R.id.rowTextColors, "field 'rowTextColors'", LinearLayout.class);
        target.rowTextFonts = Utils.findRequiredViewAsType(source, R.id.rowTextFonts, "field 'rowTextFonts'", LinearLayout.class);
        target.rowText = Utils.findRequiredViewAsType(source, R.id.rowText, "field 'rowText'", LinearLayout.class);
        target.layoutAddBackground = Utils.findRequiredViewAsType(source, R.id.layoutAddBackground, "field 'layoutAddBackground'", LinearLayout.class);
        target.layoutAddColor = Utils.findRequiredViewAsType(source, R.id.layoutAddColor, "field 'layoutAddColor'", LinearLayout.class);
        target.layoutAddText = Utils.findRequiredViewAsType(source, R.id.layoutAddText, "field 'layoutAddText'", LinearLayout.class);
        target.layoutAddGallery = Utils.findRequiredViewAsType(source, R.id.layoutAddGallery, "field 'layoutAddGallery'", LinearLayout.class);
        target.layoutColor = Utils.findRequiredViewAsType(source, R.id.layoutColor, "field 'layoutColor'", LinearLayout.class);
        target.rowTextFormat = Utils.findRequiredViewAsType(source, R.id.rowTextFormat, "field 'rowTextFormat'", LinearLayout.class);
        target.rowTextOpacity = Utils.findRequiredViewAsType(source, R.id.rowTextOpacity, "field 'rowTextOpacity'", LinearLayout.class);
        target.layoutTextFormat = Utils.findRequiredViewAsType(source, R.id.layoutTextFormat, "field 'layoutTextFormat'", LinearLayout.class);
        target.layoutTextColor = Utils.findRequiredViewAsType(source, R.id.layoutTextColor, "field 'layoutTextColor'", LinearLayout.class);
        target.layoutTextFont = Utils.findRequiredViewAsType(source, R.id.layoutTextFont, "field 'layoutTextFont'", LinearLayout.class);
        target.layoutTextOpacity = Utils.findRequiredViewAsType(source, R.id.layoutTextOpacity, "field 'layoutTextOpacity'", LinearLayout.class);
        target.layoutText = Utils.findRequiredViewAsType(source, R.id.layoutText, "field 'layoutText'", LinearLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.sbOpacity = Utils.findRequiredViewAsType(source, R.id.sbOpacity, "field 'sbOpacity'", SeekBar.class);
        target.imgbtnTexLeft = Utils.findRequiredViewAsType(source, R.id.imgbtnTexLeft, "field 'imgbtnTexLeft'", ImageButton.class);
        target.imgbtnTextRight = Utils.findRequiredViewAsType(source, R.id.imgbtnTextRight, "field 'imgbtnTextRight'", ImageButton.class);
        target.imgbtnTextCenter = Utils.findRequiredViewAsType(source, R.id.imgbtnTextCenter, "field 'imgbtnTextCenter'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShayariImageActivity target = this.target;
        // Reading and clearing target before nulling the fields makes a second call throw
        // IllegalStateException instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view reference stops the activity object from keeping its views alive
        // after unbinding.
        target.imgvShayari = null;
        target.relativeSave = null;
        target.recyclerBackgrounds = null;
        target.recyclerColors = null;
        target.recyclerFonts = null;
        target.rowBackground = null;
        target.rowTextColors = null;
        target.rowTextFonts = null;
        target.rowText = null;
        target.layoutAddBackground = null;
        target.layoutAddColor = null;
        target.layoutAddText = null;
        target.layoutAddGallery = null;
        target.layoutColor = null;
        target.rowTextFormat = null;
        target.rowTextOpacity = null;
        target.layoutTextFormat = null;
        target.layoutTextColor = null;
        target.layoutTextFont = null;
        target.layoutTextOpacity = null;
        target.layoutText = null;
        target.adView = null;
        target.sbOpacity = null;
        target.imgbtnTexLeft = null;
        target.imgbtnTextRight = null;
        target.imgbtnTextCenter = null;
    }
}
