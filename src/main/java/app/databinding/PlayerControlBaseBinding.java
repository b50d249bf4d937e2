/*
 * Holds the thirteen views of a player-control layout for a subclass to fill: five ImageViews, a
 * FrameLayout, three RelativeLayouts, a LinearLayout, a RecyclerView, a TextView and the binding
 * of an included layout. After ViewDataBinding takes the base state, the constructor stores each
 * argument in the final field of the same name.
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

public abstract class PlayerControlBaseBinding extends ViewDataBinding {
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
   * Typed as a RelativeBinding rather than a View, because the included layout arrives already
   * bound.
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
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and several share a type. A subclass that swaps two ImageViews or two
   * RelativeLayouts still compiles but stores the wrong views.
   */
  public PlayerControlBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView closeImage, ImageView searchImage, ImageView shareImage,
      ImageView menuImage, FrameLayout contentFrame, RelativeLayout emptyLayout,
      RelativeBinding includedBar, LinearLayout sectionLayout, RelativeLayout listLayout,
      RelativeLayout topBar, RecyclerView recyclerList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.recyclerList = recyclerList;
    this.titleText = titleText;
  }
}
