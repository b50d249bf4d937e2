/*
 * Maps a 16-slot view tree onto the typed fields of MainPageBinding and carries no data variables,
 * so its rebind cycle only flips a dirty flag. The id map assigns slots 1 to 15, and mapBindings
 * fills them starting from the root. The constructor hands them to the superclass by position,
 * among them a nested RelativeBinding, a SmartRefreshLayout and a MaterialHeader. After
 * construction, invalidateAll schedules one executeBindings pass, which clears the flag and
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import duck.reel.movie.video.R;

public class RefreshListBinding extends MainPageBinding {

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
        sViewsWithIds.put(R.id.jg, 1);
        sViewsWithIds.put(R.id.jx, 2);
        sViewsWithIds.put(R.id.i4, 3);
        sViewsWithIds.put(R.id.in, 4);
        sViewsWithIds.put(R.id.jw, 5);
        sViewsWithIds.put(R.id.iq, 6);
        sViewsWithIds.put(R.id.tq, 7);
        sViewsWithIds.put(R.id.id, 8);
        sViewsWithIds.put(R.id.ij, 9);
        sViewsWithIds.put(R.id.jb, 10);
        sViewsWithIds.put(R.id.jj, 11);
        sViewsWithIds.put(R.id.ja, 12);
        // Slot 13 is later cast to SmartRefreshLayout, 14 to MaterialHeader and 15 to
        // RecyclerView, and the constructor passes them in the order 14, 15, 13.
        sViewsWithIds.put(R.id.q3, 13);
        sViewsWithIds.put(R.id.ko, 14);
        sViewsWithIds.put(R.id.o8, 15);
    }

    public RefreshListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, RefreshListBinding.sIncludes, RefreshListBinding.sViewsWithIds));
    }

    public RefreshListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[6], (FrameLayout) bindings[12], (RelativeLayout) bindings[10], (bindings[1] != null) ? RelativeBinding.bind((View) bindings[1]) : null, (LinearLayout) bindings[11], (RelativeLayout) bindings[5], (RelativeLayout) bindings[2], (MaterialHeader) bindings[14], (RecyclerView) bindings[15], (SmartRefreshLayout) bindings[13], (TextView) bindings[7]);
        // Set to all bits before invalidateAll narrows it to 1; either way hasPendingBindings
        // reports true until executeBindings runs.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Stores nothing and returns true for every variable id.
        return true;
    }

    public void executeBindings() {
        synchronized (this) {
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
        // requestRebind is called outside the lock and after the flag is set, so the scheduled
        // executeBindings finds the dirty state.
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
