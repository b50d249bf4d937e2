package base;

import android.animation.Animator;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Single-layout adapter. Setting an animation duration turns on the item animation and runs it for that long;
 * Java accessors so Kotlin callers may write either {@code setAnimationDuration(500)} or {@code animationDuration = 500L}.
 */
public abstract class QuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private long animationDuration = 300L;

    public QuickAdapter(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
        setAnimationEnable(true);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(animationDuration);
        anim.start();
    }
}
