/*
 * Maps the episode-download layout's six id-tagged views into slots 1 to 6 and the root into slot
 * 0, then passes them to RecyclerHeaderBinding. The binding state is one dirty flag, which
 * invalidateAll sets and executeBindings clears, because there are no variables or observable
 * fields to watch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import duck.reel.movie.video.R;

/**
 * Binds layout activity_episode_download: a bar with the back icon and the downloads link, the
 * line picker, the episode grid and the storage text. The root RelativeLayout is also the
 * parent's rootLayout.
 */
public class RecyclerHeaderBindingImpl extends RecyclerHeaderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.episode_back, 1);
    sViewsWithIds.put(R.id.episode_list, 2);
    sViewsWithIds.put(R.id.episode_line, 3);
    sViewsWithIds.put(R.id.episode_downloads, 4);
    sViewsWithIds.put(R.id.episode_storage, 5);
    // Six ids plus the root give the array size of 7 passed to mapBindings.
    sViewsWithIds.put(R.id.episode_dot, 6);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Stays -1 until the constructor's closing invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1;

  public RecyclerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public RecyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed third, between the RecyclerView and the four TextViews. Those four share
    // one type and follow slot order 3 to 6, so reordering the ids in the table silently changes
    // which text each parent field holds.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    this.rootLayout = (RelativeLayout) bindings[0];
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
    // No variables exist here, so any id is reported as set and nothing is stored.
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
