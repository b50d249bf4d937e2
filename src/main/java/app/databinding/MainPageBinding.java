/*
 * Base binding for a page with a top bar of back, close, search, share and menu images and a
 * title. It also has a refreshable list with its header, an empty-state layout, a content frame
 * and an included relative-layout bar. It stores the views a subclass hands in as public final
 * fields, and no binding logic lives here.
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

public abstract class MainPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final MaterialHeader header;

  /**
   * An included layout held as a plain view binding rather than a data binding, so its root is
   * reached through getRoot.
   */
  @NonNull
  public final RelativeBinding includedBar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView menuImage;

  /**
   * The fifteen view parameters come in an order unlike the field declarations: images first, then
   * layouts, then the header, list, refresh layout and title. A caller must match this signature,
   * not the field list.
   */
  public MainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView closeImage, ImageView searchImage, ImageView shareImage,
      ImageView menuImage, FrameLayout contentFrame, RelativeLayout emptyLayout,
      RelativeBinding includedBar, LinearLayout sectionLayout, RelativeLayout listLayout,
      RelativeLayout topBar, MaterialHeader header, RecyclerView recyclerList,
      SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.contentFrame = contentFrame;
    this.sectionLayout = sectionLayout;
    this.emptyLayout = emptyLayout;
    this.header = header;
    this.includedBar = includedBar;
    this.recyclerList = recyclerList;
    this.listLayout = listLayout;
    this.refreshLayout = refreshLayout;
    this.searchImage = searchImage;
    this.shareImage = shareImage;
    this.titleText = titleText;
    this.topBar = topBar;
    this.menuImage = menuImage;
  }
}
