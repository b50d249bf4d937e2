/*
 * Holds a row layout's icon ImageView, a RelativeLayout, a title TextView and an end FrameLayout.
 * A subclass passes these views in that order, and the constructor stores each one in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout endFrame;

  /**
   * The four parameters all have distinct types, so a subclass call that passes them out of order
   * fails to compile.
   */
  public RowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout iconLayout, TextView titleText, FrameLayout endFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.titleText = titleText;
    this.endFrame = endFrame;
  }
}
