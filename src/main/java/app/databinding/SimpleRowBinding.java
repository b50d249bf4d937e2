/*
 * Binds a small row layout to RowBaseBinding: mapBindings fills five slots, the root in slot 0 and
 * four id-mapped views in slots 1 to 4. The constructor passes them on as an ImageView, a
 * RelativeLayout, a TextView and a FrameLayout. The class has no variables, so its rebind pass
 * only clears a dirty flag.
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

import duck.reel.movie.video.R;

public class SimpleRowBinding extends RowBaseBinding {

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
        sViewsWithIds.put(R.id.jx, 1);
        sViewsWithIds.put(R.id.i4, 2);
        sViewsWithIds.put(R.id.u1, 3);
        sViewsWithIds.put(R.id.v_, 4);
    }

    public SimpleRowBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, SimpleRowBinding.sIncludes, SimpleRowBinding.sViewsWithIds));
    }

    public SimpleRowBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order differs from slot order: slot 2 goes first as the ImageView, and slot 1
        // goes second as the RelativeLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3], (FrameLayout) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Called last, so every field is assigned before a rebind is requested.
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
        // Read under the same lock that executeBindings and invalidateAll use when writing the
        // flag.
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
