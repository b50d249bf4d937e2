/*
 * Maps a layout with a FrameLayout root and one RecyclerView into two slots and passes the
 * RecyclerView to RecyclerBaseBinding. This binding holds no variables or observable fields, so a
 * single dirty flag is its whole binding state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import duck.reel.movie.video.R;

/**
 * Binds layout bp (one hot-search tag): a FrameLayout holding the list.
 */
public class RecyclerBaseBindingImpl extends RecyclerBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hot_search_list, 1);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long dirtyFlags = -1;

  public RecyclerBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 is slot 0 for the root plus slot 1 for hot_search_list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public RecyclerBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view other than a RecyclerView at hot_search_list, or a root other than a FrameLayout,
    // throws ClassCastException here.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Drops the value and returns true for any id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings return false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
