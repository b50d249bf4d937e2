/*
 * Base binding for a search screen. It has a toolbar with an input field and back, clear and
 * search icons, and a history section with its list. It also has a result section that combines a
 * tab indicator, a view pager, a refreshable result list and its header, plus an included
 * empty-state bar and a filterRow layout. Subclasses find each view and pass it to the
 * constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding and keeps each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SearchPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final LinearLayout filterRow;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * An included layout held as a plain view binding rather than a data binding, so its root view
   * comes from getRoot.
   */
  @NonNull
  public final RelativeBinding emptyState;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ViewPager pager;

  /**
   * The sixteen views are taken by position in an order unlike the field list, starting with
   * searchInput. Callers must follow this signature, not the declaration order.
   */
  public SearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView backIcon, ImageView clearIcon, ImageView searchIcon,
      FrameLayout searchContainer, RelativeLayout toolbar, RelativeBinding emptyState,
      LinearLayout filterRow, LinearLayout historyLayout, LinearLayout resultLayout,
      MagicIndicator tabIndicator, MaterialHeader header, RecyclerView historyList,
      RecyclerView resultList, SmartRefreshLayout refreshLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.searchContainer = searchContainer;
    this.filterRow = filterRow;
    this.historyLayout = historyLayout;
    this.resultLayout = resultLayout;
    this.toolbar = toolbar;
    this.emptyState = emptyState;
    this.header = header;
    this.searchIcon = searchIcon;
    this.historyList = historyList;
    this.searchInput = searchInput;
    this.tabIndicator = tabIndicator;
    this.refreshLayout = refreshLayout;
    this.resultList = resultList;
    this.pager = pager;
  }
}
