/*
 * Holds a settings screen's views for a subclass to fill: a back ImageView, a LinearLayout, a
 * RelativeLayout, seven SwitchCompat toggles and two TextViews. The constructor hands the base
 * state to ViewDataBinding and stores each view in its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout switchList;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The field names give only a position, from switchOne to switchSeven, not what each toggle
   * controls.
   */
  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchFour;

  @NonNull
  public final SwitchCompat switchFive;

  @NonNull
  public final SwitchCompat switchSix;

  @NonNull
  public final SwitchCompat switchSeven;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noteText;

  /**
   * The seven switches share one type, so their order in the call alone decides which view becomes
   * switchOne through switchSeven. Swapped switches compile and bind the wrong toggles, and the
   * same holds for titleText and noteText.
   */
  public SwitchSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout switchList, RelativeLayout toolbar, SwitchCompat switchOne,
      SwitchCompat switchTwo, SwitchCompat switchThree, SwitchCompat switchFour,
      SwitchCompat switchFive, SwitchCompat switchSix, SwitchCompat switchSeven,
      TextView titleText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.switchList = switchList;
    this.toolbar = toolbar;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.switchFive = switchFive;
    this.switchSix = switchSix;
    this.switchSeven = switchSeven;
    this.titleText = titleText;
    this.noteText = noteText;
  }
}
