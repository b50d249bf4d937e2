/*
 * Binds a LinearLayout-rooted layout with an ImageView, a LinearLayout, a RelativeLayout, seven
 * SwitchCompat toggles and two TextViews. Twelve view ids map to slots 1 to 12, and mapBindings
 * fills thirteen slots with the root at 0. The constructor casts each slot and forwards them to
 * SwitchSettingsBaseBinding in its parameter order, then keeps slot 0 as rootLayout. With no
 * variables or observed fields, only the dirty flag changes after construction: invalidateAll sets
 * it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import duck.reel.movie.video.R;

public class SwitchSettingsBinding extends SwitchSettingsBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i4, 1);
        sViewsWithIds.put(R.id.r6, 2);
        sViewsWithIds.put(R.id.r9, 3);
        sViewsWithIds.put(R.id.r8, 4);
        sViewsWithIds.put(R.id.rb, 5);
        sViewsWithIds.put(R.id.ra, 6);
        sViewsWithIds.put(R.id.oj, 7);
        sViewsWithIds.put(R.id.u5, 8);
        sViewsWithIds.put(R.id.r7, 9);
        sViewsWithIds.put(R.id.r_, 10);
        sViewsWithIds.put(R.id.oi, 11);
        sViewsWithIds.put(R.id.sz, 12);
    }

    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public SwitchSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the root slot plus the highest mapped index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public SwitchSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Switch arguments are not in slot order: they take slots 2, 9, 4, 3, 10, 6 and 5. So
        // R.id.r6 (slot 2) becomes the first switch and R.id.r7 (slot 9) the second. Any change to
        // an index in the static block must be matched here, or a cast fails or the wrong switch
        // is bound.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[7]
                , (SwitchCompat) bindings[2]
                , (SwitchCompat) bindings[9]
                , (SwitchCompat) bindings[4]
                , (SwitchCompat) bindings[3]
                , (SwitchCompat) bindings[10]
                , (SwitchCompat) bindings[6]
                , (SwitchCompat) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
