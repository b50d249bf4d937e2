/*
 * Plain view binding whose only view is a relative layout root. bind casts the given view, so
 * passing a view of any other type throws a ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import decoder.StringDecoder;

public final class RelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException((StringDecoder.decode("", "")));
    }

    return new RelativeBinding((RelativeLayout) rootView);
  }
}
