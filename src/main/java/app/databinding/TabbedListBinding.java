/*
 * Wires an 18-slot layout into SearchPageBinding and also keeps the root LinearLayout and a
 * ConstraintLayout as its own fields. mapBindings fills slots 2 to 17 from the id map and slots 0
 * and 1 without it. The constructor casts and forwards the slots by position, among them an
 * EditText, two RecyclerViews, a ViewPager with a MagicIndicator, and a SmartRefreshLayout with a
 * MaterialHeader. With no variables, invalidateAll and executeBindings only set and clear a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import duck.reel.movie.video.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabbedListBinding extends SearchPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ConstraintLayout contentLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 is contentLayout, which has
        // no id entry here and must be reached by mapBindings through its tag.
        sViewsWithIds.put(R.id.jg, 2);
        sViewsWithIds.put(R.id.i4, 3);
        sViewsWithIds.put(R.id.fx, 4);
        sViewsWithIds.put(R.id.ie, 5);
        sViewsWithIds.put(R.id.jb, 6);
        sViewsWithIds.put(R.id.jj, 7);
        sViewsWithIds.put(R.id.ja, 8);
        sViewsWithIds.put(R.id.jp, 9);
        sViewsWithIds.put(R.id.refresh_view, 10);
        sViewsWithIds.put(R.id.ox, 11);
        sViewsWithIds.put(R.id.jh, 12);
        sViewsWithIds.put(R.id.ki, 13);
        sViewsWithIds.put(R.id.v0, 14);
        sViewsWithIds.put(R.id.q3, 15);
        sViewsWithIds.put(R.id.ko, 16);
        sViewsWithIds.put(R.id.oy, 17);
    }

    public TabbedListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, TabbedListBinding.sIncludes, TabbedListBinding.sViewsWithIds));
    }

    public TabbedListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 10, mapped from R.id.refresh_view, is cast to ImageView and passed as the fourth
        // ImageView argument. Slot 2 becomes a nested RelativeBinding only when that view exists,
        // and null otherwise.
        super(bindingComponent, root, 0, (EditText) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[10], (FrameLayout) bindings[8], (RelativeLayout) bindings[6], (bindings[2] != null) ? RelativeBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[12], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (MagicIndicator) bindings[13], (MaterialHeader) bindings[16], (RecyclerView) bindings[11], (RecyclerView) bindings[17], (SmartRefreshLayout) bindings[15], (ViewPager) bindings[14]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Unlike the other slots, slot 1 stays in this class instead of going to the superclass,
        // and its tag is cleared the same way as the root's.
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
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
