/*
 * Binds a LinearLayout-rooted layout holding a FrameLayout, a RelativeLayout, a LinearLayout, a
 * MagicIndicator, two TextViews and a ViewPager. Seven view ids map to slots 1 to 7, and
 * mapBindings fills eight slots with the root at 0. The constructor forwards slots 1 to 7 to
 * TabPagerBinding, then keeps slot 0 as rootLayout. Only the dirty flag changes afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import duck.reel.movie.video.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabPagerFragmentBinding extends TabPagerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.u1, 1);
        // R.id.jb, R.id.jj and R.id.ja also appear in RecordListBinding, where they are likewise
        // cast to RelativeLayout, LinearLayout and FrameLayout.
        sViewsWithIds.put(R.id.jb, 2);
        sViewsWithIds.put(R.id.jj, 3);
        sViewsWithIds.put(R.id.ja, 4);
        sViewsWithIds.put(R.id.ki, 5);
        sViewsWithIds.put(R.id.u2, 6);
        sViewsWithIds.put(R.id.v0, 7);
    }

    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public TabPagerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the root slot plus the highest mapped index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TabPagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the base class's order, not slot order: slot 4 (the FrameLayout) comes
        // first and slot 1 (a TextView) fifth.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (MagicIndicator) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (ViewPager) bindings[7]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs last; it sets the dirty flag and schedules the first executeBindings pass.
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
