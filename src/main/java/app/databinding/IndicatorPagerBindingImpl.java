/*
 * Maps the home layout's views into numbered slots and passes them to the parent binding. The
 * static table gives each view id its slot, mapBindings fills an array of seven with the root in
 * slot 0, and the second constructor casts each slot to the type the parent expects. This binding
 * has no variables or observable fields, so its state is a single dirty flag that invalidateAll
 * sets, hasPendingBindings tests and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import duck.reel.movie.video.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds layout bn (home page): a search bar, three header icons, the category tabs and their
 * pager.
 */
public class IndicatorPagerBindingImpl extends IndicatorPagerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Six ids take slots 1 to 6, and with the root in slot 0 this gives the count of 7 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_favorite, 1);
    sViewsWithIds.put(R.id.home_download, 2);
    sViewsWithIds.put(R.id.home_record, 3);
    sViewsWithIds.put(R.id.home_indicator, 4);
    sViewsWithIds.put(R.id.home_search, 5);
    sViewsWithIds.put(R.id.home_pager, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts as -1 and becomes 1 when the constructor calls invalidateAll; any nonzero value counts
   * as a pending rebind.
   */
  public long dirtyFlags = -1;

  public IndicatorPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public IndicatorPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (MagicIndicator) bindings[4], (TextView) bindings[5], (ViewPager) bindings[6]);
    this.rootLayout = (LinearLayout) bindings[0];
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
    // No variables exist, so every id is reported as set and the value is dropped.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate, so clearing the flag is the whole rebind, and
      // hasPendingBindings returns false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
