/*
 * Abstract binding base for a refreshable list layout. It holds five ImageViews, a FrameLayout, a
 * LinearLayout, three RelativeLayouts, a nested RelativeBinding, a MaterialHeader, a RecyclerView,
 * a SmartRefreshLayout and a TextView. Subclasses find these views in their own layout and pass
 * them to the constructor. After ViewDataBinding's setup, the constructor stores each one in the
 * public final field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout emptyLayout;
    /**
     * Holds a nested binding object rather than a view, so callers reach the bar's views through
     * it.
     */
    @NonNull
    public final RelativeBinding includedBar;
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final RelativeLayout listLayout;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final MaterialHeader header;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters are positional, and several share a type (five ImageViews, three
     * RelativeLayouts). Swapping two of them compiles but binds the wrong view, so callers must
     * match this exact order.
     */
    public RefreshListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , ImageView closeImage
        , ImageView searchImage
        , ImageView shareImage
        , ImageView menuImage
        , FrameLayout contentFrame
        , RelativeLayout emptyLayout
        , RelativeBinding includedBar
        , LinearLayout sectionLayout
        , RelativeLayout listLayout
        , RelativeLayout topBar
        , MaterialHeader header
        , RecyclerView recyclerList
        , SmartRefreshLayout refreshLayout
        , TextView titleText
    ) {
        // ViewDataBinding must be constructed first; the lines after it only copy references into
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.searchImage = searchImage;
        this.shareImage = shareImage;
        this.menuImage = menuImage;
        this.contentFrame = contentFrame;
        this.emptyLayout = emptyLayout;
        this.includedBar = includedBar;
        this.sectionLayout = sectionLayout;
        this.listLayout = listLayout;
        this.topBar = topBar;
        this.header = header;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
