/*
 * Holds typed references to the views of a video screen for subclasses that map a layout and pass
 * the views in. These include a VideoView, two SeekBars, a SwitchCompat, three RecyclerViews and a
 * nested RelativeBinding. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then copies each kept parameter into a final field once; it reads,
 * binds and listens to nothing. Some fields carry a different name from their parameter, so
 * callers reading the views must use the field name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding class for the video player screen layout.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {

    /**
     * Field declaration order matches neither the constructor's parameter order nor anything else;
     * only parameter positions decide which view lands in which field.
     */
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final ConstraintLayout controlPanel;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descText;
    /**
     * Filled from the last constructor parameter, playerContainerFrameLayout.
     */
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final ConstraintLayout drawerLayout;
    @NonNull
    public final TextView episodeText;
    @NonNull
    public final RecyclerView episodeList;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView timeText;
    /**
     * Holds whatever FrameLayout the caller passes right after rotateImage.
     */
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final ConstraintLayout sidebarLayout;
    @NonNull
    public final ConstraintLayout playerContainer;
    @NonNull
    public final ImageView lockImage;
    @NonNull
    public final TextView nextText;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final ImageView prevImage;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final TextView qualityText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final ImageView brightnessImage;
    @NonNull
    public final ImageView rotateImage;
    @NonNull
    public final RecyclerView relatedList;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView castText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView volumeImage;
    @NonNull
    public final ImageView fullscreenImage;
    /**
     * Holds a binding object, not a view; the views inside it are reached through that binding's
     * own fields.
     */
    @NonNull
    public final RelativeBinding toolbar;
    @NonNull
    public final SwitchCompat autoPlaySwitch;
    @NonNull
    public final SeekBar volumeSeekBar;
    /**
     * Only the reference to the player widget is kept here; this class starts no playback and sets
     * no listener on it.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * Subclasses pass the views by position, and many neighbouring parameters share a type.
     * Reordering them still compiles but binds the wrong view. The parameters named
     * unusedConstraintLayout, unusedLinearLayout, otherUnusedConstraintLayout, unusedProgressBar,
     * unusedQualityText and unusedCountText are never stored and only hold their positions. Where
     * two TextViews sit side by side, as unusedQualityText then qualityText, only the second is
     * kept.
     */
    public VideoPlayerBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView coverImage,
            ImageView posterImage,
            ImageView backImage,
            ImageView playImage,
            ImageView lockImage,
            ImageView nextImage,
            ImageView prevImage,
            ImageView brightnessImage,
            ImageView volumeImage,
            ImageView fullscreenImage,
            ImageView rotateImage,
            FrameLayout mobilePlayerFrameLayout,
            RelativeLayout topBar,
            ConstraintLayout unusedConstraintLayout,
            ConstraintLayout bottomBar,
            ConstraintLayout controlPanel,
            RelativeBinding toolbar,
            LinearLayout unusedLinearLayout,
            LinearLayout headerLayout,
            ConstraintLayout listLayout,
            ConstraintLayout sidebarLayout,
            ConstraintLayout otherUnusedConstraintLayout,
            ConstraintLayout drawerLayout,
            ConstraintLayout playerContainer,
            ProgressBar unusedProgressBar,
            FrameLayout overlayContainer,
            RecyclerView episodeList,
            RecyclerView relatedList,
            RecyclerView commentList,
            SeekBar progressSeekBar,
            SeekBar volumeSeekBar,
            SwitchCompat autoPlaySwitch,
            TextView titleText,
            TextView subtitleText,
            TextView timeText,
            TextView durationText,
            TextView speedText,
            TextView unusedQualityText,
            TextView qualityText,
            TextView castText,
            TextView episodeText,
            TextView nextText,
            TextView descText,
            TextView ratingText,
            TextView tagText,
            TextView authorText,
            TextView unusedCountText,
            TextView countText,
            TextView dateText,
            VideoView videoView,
            FrameLayout playerContainerFrameLayout
    ) {
        // localFieldCount goes to ViewDataBinding unchanged as its count of observed local fields.
        super(bindingComponent, root, localFieldCount);
        // Java requires each final field to be set exactly once in the constructor; all 45 are
        // copied straight from the parameters with no null check.
        this.coverImage = coverImage;
        this.posterImage = posterImage;
        this.backImage = backImage;
        this.playImage = playImage;
        this.lockImage = lockImage;
        this.nextImage = nextImage;
        this.prevImage = prevImage;
        // Assigned by name, so swapping these two lines changes nothing, whereas swapping
        // brightnessImage and volumeImage in a caller's argument list would swap the views.
        this.volumeImage = volumeImage;
        this.brightnessImage = brightnessImage;
        this.fullscreenImage = fullscreenImage;
        this.rotateImage = rotateImage;
        // Field and parameter names differ here: callers fill adContainer through the parameter
        // mobilePlayerFrameLayout.
        this.adContainer = mobilePlayerFrameLayout;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.controlPanel = controlPanel;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.sidebarLayout = sidebarLayout;
        this.drawerLayout = drawerLayout;
        this.playerContainer = playerContainer;
        this.overlayContainer = overlayContainer;
        this.episodeList = episodeList;
        this.relatedList = relatedList;
        this.commentList = commentList;
        // The two SeekBars arrive side by side and share a type, so position alone decides which
        // becomes progressSeekBar and which becomes volumeSeekBar.
        this.progressSeekBar = progressSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.autoPlaySwitch = autoPlaySwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.speedText = speedText;
        this.qualityText = qualityText;
        this.castText = castText;
        this.episodeText = episodeText;
        this.nextText = nextText;
        this.descText = descText;
        this.ratingText = ratingText;
        this.tagText = tagText;
        this.authorText = authorText;
        this.countText = countText;
        this.dateText = dateText;
        // videoView is the second-last parameter; after it comes the FrameLayout stored below as
        // containerFrame.
        this.videoView = videoView;
        // No assignment here reads another field, so the order of these lines has no effect.
        this.containerFrame = playerContainerFrameLayout;
    }
}
