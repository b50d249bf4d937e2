/*
 * Binds a fixed layout of views to typed fields and has no data variables. mapBindings walks the
 * root view once and fills a 14-slot array. The constructor casts each slot and passes it by
 * position to PlayerControlBaseBinding. The dirty-flag methods then run the ViewDataBinding rebind
 * cycle: invalidateAll marks the binding dirty and requests a rebind, and executeBindings later
 * clears the flag without touching any view, so the cycle only keeps hasPendingBindings accurate.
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

import duck.reel.movie.video.R;

public class PlayerControlBinding extends PlayerControlBaseBinding {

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
        // Each entry maps a view id to a slot in the bindings array; slot 0 is kept for the root,
        // so these 13 ids fill slots 1 to 13.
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
        sViewsWithIds.put(R.id.o8, 13);
    }

    public PlayerControlBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, PlayerControlBinding.sIncludes, PlayerControlBinding.sViewsWithIds));
    }

    public PlayerControlBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts follow slot numbers, not argument order: the view found for R.id.i4 sits in slot 3
        // and is passed as the first ImageView. Slot 1 is wrapped by RelativeBinding.bind only
        // when present, so a missing view gives a null nested binding instead of a failed bind.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[6], (FrameLayout) bindings[12], (RelativeLayout) bindings[10], (bindings[1] != null) ? RelativeBinding.bind((View) bindings[1]) : null, (LinearLayout) bindings[11], (RelativeLayout) bindings[5], (RelativeLayout) bindings[2], (RecyclerView) bindings[13], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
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
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
