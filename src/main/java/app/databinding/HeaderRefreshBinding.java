/*
 * Base binding for a layout with a refresh layout, its header, a recycler view and an included
 * relative-layout bar. It only holds the view references it is given. A subclass finds the views
 * and passes them in through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HeaderRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RelativeBinding itemBinding;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public HeaderRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeBinding itemBinding, MaterialHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBinding = itemBinding;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
