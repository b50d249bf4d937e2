/*
 * Base binding for a header row with an icon, a title, a subtitle and a count text above a
 * recycler view. Subclasses find these views and pass them in. The constructor forwards the
 * component, root and local field count to ViewDataBinding and keeps the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are matched by position. countText comes after titleText here, although its field is
   * declared first.
   */
  public RecyclerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RecyclerView recyclerView, RelativeLayout rootLayout,
      TextView subtitleText, TextView titleText, TextView countText, TextView dotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
