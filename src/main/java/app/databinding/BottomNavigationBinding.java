/*
 * Binds a layout whose root is a linear layout holding a frame layout and a bottom navigation
 * view, and hands those two views to the base binding. The constructor maps the view tree into a
 * three-slot array, clears the root's tag, stores this binding on the root and requests a rebind.
 * executeBindings then only clears the dirty flag, because no variables or observed fields exist.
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

public class BottomNavigationBinding extends BottomNavigationBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the array built by mapBindings. R.id.gm goes to slot 1 and R.id.mh
    // to slot 2, with slot 0 reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gm, 1);
    sViewsWithIds.put(R.id.mh, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A nonzero value means a rebind is pending. It starts at -1 and the constructor's invalidateAll
   * sets it to 1.
   */
  public long dirtyFlags = -1;

  public BottomNavigationBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public BottomNavigationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is cast to the frame layout and slot 2 to the bottom navigation view, matching the id
    // map. Zero local fields means no observables are tracked.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]);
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
      this.dirtyFlags = 0;
    }
  }
}
