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

/**
 * Holds the views of a refresh-list layout: five images, several containers, an included bar, a
 * refresh layout with its header and list, and a title.
 */
public abstract class RefreshListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    /**
     * Holds the included layout's own binding object, not a View, so its child views are reached
     * through it.
     */
    @NonNull
    public final RelativeBinding includedBar;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final RelativeLayout footerContainer;
    @NonNull
    public final MaterialHeader refreshHeader;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters are positional. Five ImageViews and three RelativeLayouts share types, so swapped
     * arguments compile and silently misassign fields. Subclasses must match this exact order.
     */
    public RefreshListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , ImageView imageFour
        , ImageView imageFive
        , FrameLayout frameContainer
        , RelativeLayout relativeContainer
        , RelativeBinding includedBar
        , LinearLayout linearContainer
        , RelativeLayout headerContainer
        , RelativeLayout footerContainer
        , MaterialHeader refreshHeader
        , RecyclerView recyclerList
        , SmartRefreshLayout refreshLayout
        , TextView titleText
    ) {
        // localFieldCount goes to ViewDataBinding, which tracks that many observable fields.
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.frameContainer = frameContainer;
        this.relativeContainer = relativeContainer;
        this.includedBar = includedBar;
        this.linearContainer = linearContainer;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.refreshHeader = refreshHeader;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
