/*
 * Binds a list layout whose root is a SmartRefreshLayout holding a MaterialHeader and a
 * RecyclerView. sViewsWithIds maps two view ids to slots 1 and 2, and mapBindings fills three
 * slots with the root at 0. The constructor hands slots 1, 2 and 0 to the superclass as header,
 * list and refresh layout, in that order. There are no variables or observed fields, so the dirty
 * flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import duck.reel.movie.video.R;

public class HeaderListBinding extends RefreshRecyclerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ko, 1);
        sViewsWithIds.put(R.id.o8, 2);
    }

    public long mDirtyFlags = -1;

    public HeaderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the root slot plus the highest mapped index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HeaderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialHeader) bindings[1]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[0]
        );
        // refreshLayout came from slot 0, the root itself, so this clears the root's tag before
        // setRootTag stores the binding there.
        refreshLayout.setTag(null);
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
