/*
 * Abstract binding base holding a nested RelativeBinding, a MaterialHeader, a SmartRefreshLayout,
 * five RecyclerViews and a TextView as public final fields. The constructor takes eleven
 * positional view arguments. It calls ViewDataBinding first, then copies each argument whose name
 * matches a field into that field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final RecyclerView filmList;
    @NonNull
    public final RecyclerView languageList;
    @NonNull
    public final MaterialHeader header;
    @NonNull
    public final RecyclerView areaList;
    /**
     * A nested binding, not a view; its own views are reached through it.
     */
    @NonNull
    public final RelativeBinding includedBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView yearList;
    @NonNull
    public final TextView titleText;

    /**
     * Five RecyclerView parameters sit side by side, so their order alone decides which list each
     * field gets, and a swap compiles unnoticed.
     */
    public RefreshRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeBinding includedBar
        , RelativeLayout main
        , MaterialHeader header
        , RecyclerView categoryList
        , RecyclerView areaList
        , RecyclerView yearList
        , RecyclerView languageList
        , RecyclerView filmList
        , SmartRefreshLayout refreshLayout
        , TextView titleText
        , TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.includedBar = includedBar;
        this.header = header;
        this.categoryList = categoryList;
        this.areaList = areaList;
        this.yearList = yearList;
        this.languageList = languageList;
        this.filmList = filmList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
