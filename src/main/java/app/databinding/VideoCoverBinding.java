/*
 * Holds a cover ImageView and the player library's VideoView for a subclass to fill, with the
 * cover first in the constructor. Both are stored in final fields after ViewDataBinding takes the
 * base state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class VideoCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final VideoView videoView;

  public VideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.videoView = videoView;
  }
}
