/*
 * Binds a LinearLayout-rooted layout with eleven id-tagged views to RefreshRecyclerBaseBinding.
 * mapBindings fills twelve slots with the root in slot 0, and the second constructor passes the
 * slots in the parent's parameter order rather than in slot order. The binding state is one dirty
 * flag, since this binding holds no variables or observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import duck.reel.movie.video.R;

public class LibraryBinding extends RefreshRecyclerBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.jg in slot 1 is an included layout, which the constructor wraps with
    // RelativeBinding.bind, as RecordListBinding does.
    sViewsWithIds.put(R.id.jg, 1);
    sViewsWithIds.put(R.id.jv, 2);
    sViewsWithIds.put(R.id.u1, 3);
    sViewsWithIds.put(R.id.tp, 4);
    sViewsWithIds.put(R.id.p0, 5);
    sViewsWithIds.put(R.id.ot, 6);
    sViewsWithIds.put(R.id.os, 7);
    sViewsWithIds.put(R.id.p1, 8);
    sViewsWithIds.put(R.id.q3, 9);
    sViewsWithIds.put(R.id.ko, 10);
    sViewsWithIds.put(R.id.ou, 11);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Stays -1 until invalidateAll sets it to 1 at the end of construction; a nonzero value means a
   * rebind is pending.
   */
  public long dirtyFlags = -1;

  public LibraryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public LibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // An empty slot 1 gives null instead of a RelativeBinding. The other slots are cast in
    // parameter order, so slot 10 becomes the MaterialHeader (the third view argument) and slot 9
    // the SmartRefreshLayout. A view of another type in any slot throws ClassCastException here.
    super(bindingComponent, root, 0, bindings[1] != null ? RelativeBinding.bind((android.view.View) bindings[1]) : null, (android.widget.RelativeLayout) bindings[2], (com.scwang.smart.refresh.header.MaterialHeader) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[8], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flag is all a rebind does.
      this.dirtyFlags = 0;
    }
  }
}
