/*
 * Base binding for a tabbed page with a header layout, a title, a tab layout, an indicator, a view
 * pager and a content frame. Subclasses find the views and pass them in. The constructor hands the
 * component, root and local field count to ViewDataBinding and stores six of the views in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The dotText argument sits between indicator and titleText, so arguments are matched by
   * position against this signature.
   */
  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, RelativeLayout headerLayout, LinearLayout tabLayout,
      MagicIndicator indicator, TextView dotText, TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.indicator = indicator;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
