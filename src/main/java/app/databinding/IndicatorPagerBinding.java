/*
 * Base binding that holds the views of a paged layout: a title, three images, a tab indicator and
 * a view pager. Subclasses pass in the views they find. The constructor forwards the component,
 * root and local field count to ViewDataBinding and keeps each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  public IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, ImageView leftImage, ImageView rightImage, MagicIndicator indicator,
      TextView titleText, ViewPager viewPager) {
    // In the signature, rightImage comes before indicator, so callers must follow the parameter
    // order, not the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.leftImage = leftImage;
    this.indicator = indicator;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
