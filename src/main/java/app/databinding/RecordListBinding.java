/*
 * Binds a LinearLayout-rooted layout holding five ImageViews, several container layouts, a nested
 * bar binding, a MaterialHeader, a RecyclerView, a SmartRefreshLayout and a TextView. Fifteen view
 * ids map to slots 1 to 15, and mapBindings fills sixteen slots with the root at 0. The
 * constructor casts each slot to its widget type and passes them to RefreshListBaseBinding in that
 * class's parameter order, not slot order. Only the dirty flag changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import duck.reel.movie.video.R;

public class RecordListBinding extends RefreshListBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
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
        sViewsWithIds.put(R.id.q3, 13);
        sViewsWithIds.put(R.id.ko, 14);
        sViewsWithIds.put(R.id.o8, 15);
    }

    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public RecordListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen is the root slot plus the highest mapped index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public RecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, R.id.i4 maps to slot 3,
        // which becomes the first ImageView, and slot 13, the SmartRefreshLayout, goes second to
        // last. Slot 1 is not cast to a view: when mapBindings found it, RelativeBinding.bind
        // wraps it in a nested binding, otherwise null is passed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (FrameLayout) bindings[12]
                , (RelativeLayout) bindings[10]
                , bindings[1] != null ? RelativeBinding.bind((View) bindings[1]) : null
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (MaterialHeader) bindings[14]
                , (RecyclerView) bindings[15]
                , (SmartRefreshLayout) bindings[13]
                , (TextView) bindings[7]
        );
        // The root occupies slot 0 and is kept here rather than in the base class.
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
