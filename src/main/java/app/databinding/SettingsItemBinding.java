/*
 * Gives LinearRowsBaseBinding typed access to a 13-slot row layout with no data variables.
 * mapBindings puts the root in slot 0 and the twelve mapped ids in slots 1 to 12. The constructor
 * casts each slot and passes them in the superclass's parameter order, and the dirty-flag methods
 * only track whether a rebind is still scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import duck.reel.movie.video.R;

public class SettingsItemBinding extends LinearRowsBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jk, 1);
        sViewsWithIds.put(R.id.jm, 2);
        sViewsWithIds.put(R.id.jl, 3);
        sViewsWithIds.put(R.id.tb, 4);
        sViewsWithIds.put(R.id.jd, 5);
        sViewsWithIds.put(R.id.k4, 6);
        sViewsWithIds.put(R.id.cz, 7);
        sViewsWithIds.put(R.id.cy, 8);
        sViewsWithIds.put(R.id.d0, 9);
        sViewsWithIds.put(R.id.d2, 10);
        sViewsWithIds.put(R.id.u5, 11);
        sViewsWithIds.put(R.id.cx, 12);
    }

    public SettingsItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, SettingsItemBinding.sIncludes, SettingsItemBinding.sViewsWithIds));
    }

    public SettingsItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 12 is passed first as a LinearLayout, slot 6 as a plain View, and slots 4 and 11 as
        // TextViews; a non-null view whose actual class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[12], (LinearLayout) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[2], (View) bindings[6], (TextView) bindings[4], (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so clearing the flag is the whole pass; afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind; the
        // superclass was given zero local fields to observe.
        return false;
    }
}
