// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves: a ViewPager2 of the adapter's pages
// that turns itself every interval while it is on screen and its lifecycle is resumed, with a row of indicator
// slots drawn over the bottom.
// Written in Java so callers may use both getCurrentItem() and currentItem.
package com.zhpan.bannerview;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public static final int PAGE_STYLE_NORMAL = 0;
    public static final int PAGE_STYLE_MULTI_PAGE = 2;
    public static final int PAGE_STYLE_MULTI_PAGE_OVERLAP = 4;
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    public static final int INDICATOR_CIRCLE = 0;
    public static final int INDICATOR_DASH = 2;
    public static final int INDICATOR_ROUND_RECT = 4;
    public static final int INDICATOR_SLIDE_NORMAL = 0;
    public static final int INDICATOR_SLIDE_SMOOTH = 2;
    public static final int INDICATOR_SLIDE_SCALE = 4;
    public static final int INDICATOR_GRAVITY_CENTER = 0;
    public static final int INDICATOR_GRAVITY_START = 2;
    public static final int INDICATOR_GRAVITY_END = 4;
    /** How much smaller the side pages are in the overlap and scale page styles. */
    private static final float SIDE_PAGE_SHRINK = 0.15f;

    private final ViewPager2 viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF slot = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private BaseBannerAdapter<T> adapter;
    private Lifecycle lifecycle;
    private OnPageClickListener pageClickListener;
    private long interval = 3000;
    private int pageStyle = PAGE_STYLE_NORMAL;
    private int pageMargin;
    private int revealWidth;
    private int indicatorStyle = INDICATOR_CIRCLE;
    private int indicatorSlideMode = INDICATOR_SLIDE_NORMAL;
    private int indicatorGravity = INDICATOR_GRAVITY_CENTER;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int normalWidth = dp(8);
    private int checkedWidth = dp(8);
    private int indicatorHeight = dp(4);
    private int indicatorGap = dp(8);
    private int scrollPosition;
    private float scrollOffset;

    private final Runnable turnPage = this::turnPage;

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> updateLoop();

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateLoop();
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // No turning while the user drags; the interval starts again when the pager comes to rest
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) removeCallbacks(turnPage);
                else if (state == ViewPager2.SCROLL_STATE_IDLE) updateLoop();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Turning stops while this lifecycle is below RESUMED. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) this.lifecycle.removeObserver(lifecycleObserver);
        this.lifecycle = lifecycle;
        lifecycle.addObserver(lifecycleObserver);
        return this;
    }

    /** The listener gets the clicked page and its position in the data. */
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Milliseconds between two automatic page turns. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** PAGE_STYLE_NORMAL, _MULTI_PAGE (side pages show), _MULTI_PAGE_OVERLAP, _MULTI_PAGE_SCALE. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    /** INDICATOR_CIRCLE, INDICATOR_DASH or INDICATOR_ROUND_RECT. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        invalidate();
        return this;
    }

    /** INDICATOR_SLIDE_NORMAL jumps on a page change; any other mode follows the scroll. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorSlideMode = slideMode;
        invalidate();
        return this;
    }

    /** INDICATOR_GRAVITY_CENTER, _START or _END. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        invalidate();
        return this;
    }

    /** Colours of the other pages' slots and of the current page's slot. */
    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    /** Widths (circle diameters) of the other pages' slots and of the current one. */
    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        invalidate();
        return this;
    }

    /** Height of dash and round-rect slots. */
    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
        return this;
    }

    /** Space between two slots. */
    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorGap = gap;
        invalidate();
        return this;
    }

    /** Space between two pages. */
    public BannerViewPager<T> setPageMargin(int margin) {
        pageMargin = margin;
        return this;
    }

    /** How much of each side page shows in the multi-page styles. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    /** Applies the settings and puts the adapter into the pager. */
    public BannerViewPager<T> create() {
        if (adapter == null) throw new IllegalStateException("BannerViewPager needs an adapter before create()");
        adapter.setPageClickListener((view, position) -> {
            if (pageClickListener != null) pageClickListener.onPageClick(view, position);
        });
        if (pageStyle != PAGE_STYLE_NORMAL) {
            RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
            int side = revealWidth + pageMargin;
            pages.setPadding(side, 0, side, 0);
            pages.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(1);
        }
        viewPager.setPageTransformer((page, position) -> {
            float distance = Math.min(1f, Math.abs(position));
            boolean shrink = pageStyle == PAGE_STYLE_MULTI_PAGE_OVERLAP || pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE;
            float scale = shrink ? 1f - SIDE_PAGE_SHRINK * distance : 1f;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Side pages move apart by the margin, or in overlap style slide under the current page
            page.setTranslationX(pageStyle == PAGE_STYLE_MULTI_PAGE_OVERLAP
                    ? -position * page.getWidth() * SIDE_PAGE_SHRINK : position * pageMargin);
            page.setTranslationZ(-distance);
        });
        viewPager.setAdapter(adapter);
        updateLoop();
        return this;
    }

    /** The pages to show. */
    public void refreshData(List<T> data) {
        if (adapter == null) throw new IllegalStateException("BannerViewPager needs an adapter before refreshData()");
        adapter.setData(data);
        updateLoop();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void turnPage() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 1) {
            int next = (viewPager.getCurrentItem() + 1) % count;
            viewPager.setCurrentItem(next, next != 0);
        }
        updateLoop();
    }

    /** Schedules the next turn if the banner is on screen, resumed and has more than one page. */
    private void updateLoop() {
        removeCallbacks(turnPage);
        boolean resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (isAttachedToWindow() && resumed && viewPager.getAdapter() != null && adapter.getItemCount() > 1) {
            postDelayed(turnPage, interval);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) return;
        boolean follow = indicatorSlideMode != INDICATOR_SLIDE_NORMAL;
        int current = follow ? scrollPosition : viewPager.getCurrentItem();
        float offset = follow ? scrollOffset : 0f;
        float[] checked = new float[count];
        float[] widths = new float[count];
        float total = indicatorGap * (count - 1);
        for (int i = 0; i < count; i++) {
            checked[i] = i == current ? 1f - offset : i == current + 1 ? offset : 0f;
            widths[i] = normalWidth + (checkedWidth - normalWidth) * checked[i];
            total += widths[i];
        }
        float edge = dp(16);
        float x = indicatorGravity == INDICATOR_GRAVITY_START ? edge
                : indicatorGravity == INDICATOR_GRAVITY_END ? getWidth() - edge - total : (getWidth() - total) / 2;
        float bottom = getHeight() - dp(10);
        for (int i = 0; i < count; i++) {
            paint.setColor((Integer) argb.evaluate(checked[i], normalColor, checkedColor));
            float w = widths[i];
            if (indicatorStyle == INDICATOR_CIRCLE) {
                canvas.drawCircle(x + w / 2, bottom - w / 2, w / 2, paint);
            } else {
                slot.set(x, bottom - indicatorHeight, x + w, bottom);
                float radius = indicatorStyle == INDICATOR_ROUND_RECT ? indicatorHeight / 2f : 0f;
                canvas.drawRoundRect(slot, radius, radius, paint);
            }
            x += w + indicatorGap;
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
