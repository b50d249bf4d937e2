/*
 * Builds the home screen's category tabs. It reads the category list from the app config, adds one
 * HomeCategoryFragment per category to a pager adapter, and attaches that adapter to the view
 * pager. It then gives the tab strip a navigator whose title views and selection indicator depend
 * on the device mode. ViewPagerHelper keeps the strip and pager in step both ways. Tab titles and
 * the four header views each keep their own last-click timestamp in a closure, so repeated taps on
 * one view are dropped while other views stay responsive.
 */
package chinese.movie.duck.screen.main.home

import adapter.CategoryPagerAdapter
import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentPagerAdapter
import chinese.movie.duck.MovieApp
import chinese.movie.duck.screen.main.home.category.HomeCategoryFragment
import chinese.movie.duck.screen.main.mine.download.DownloadActivity
import chinese.movie.duck.screen.main.mine.favorite.FavoriteActivity
import chinese.movie.duck.screen.main.mine.record.RecordActivity
import chinese.movie.duck.screen.search.SearchActivity
import chinese.movie.duck.wedgit.ColorFlipPagerTitleView
import chinese.movie.duck.wedgit.ScaleTransitionPagerTitleView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.movie.base.base.BaseVMBFragment
import app.databinding.IndicatorPagerBinding
import decoder.StringDecoder
import app.helpers.DeviceMode
import duck.reel.movie.video.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * initView must fill the adapter before setting the offscreen limit, because that line reads
 * pagerAdapter.count once, when it runs.
 */
class HomeFragment : BaseVMBFragment<HomeViewModel, IndicatorPagerBinding>(R.layout.bn) {

    /**
     * Created on first use in initView with childFragmentManager, so the page fragments belong to
     * this fragment. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the
     * other loaded pages stay started.
     */
    private val pagerAdapter by lazy { CategoryPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) }

    override fun initView() {
        // With an empty config no pages are added, so the pager and the tab strip show nothing. A
        // null category list is skipped by the safe call in the same way.
        if (!MovieApp.config().isEmpty) {
            MovieApp.config().homeCategories()?.forEach {
                // Tabs follow the config's order, so adapter index n holds the n-th category, and
                // its type_name is the title that getPageTitle(n) returns further down.
                pagerAdapter.addFragment(HomeCategoryFragment.FACTORY.newInstance(it.type_id), it.type_name)
            }
        }
        // Keeps every page alive once it has been created, so switching tabs never rebuilds a
        // category. For example, 6 categories give a limit of 6. ViewPager raises a count of 0 to
        // its default of 1.
        mBinding.viewPager.setOffscreenPageLimit(pagerAdapter.count)
        mBinding.viewPager.adapter = pagerAdapter
        // Only the first matching mode is used, in the order phone, tablet, TV. If no mode
        // matches, the indicator gets no navigator and no background color.
        when {
            DeviceMode.isPhone() -> {
                mBinding.indicator.setBackgroundColor(ColorUtils.getColor(R.color.l_))
                val commonNavigator = CommonNavigator(context)
                // Sets where the selected title should sit, as a fraction of the strip's width,
                // when the strip scrolls to it. Here that is 35% from the left edge.
                commonNavigator.scrollPivotX = 0.35f
                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = pagerAdapter.count
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return SimplePagerTitleView(context).apply {
                            text = pagerAdapter.getPageTitle(index)
                            textSize = 16f
                            normalColor = ColorUtils.getColor(R.color.qb)
                            selectedColor = ColorUtils.getColor(R.color.qc)
                            // Ignores clicks within 500 ms of the last handled one
                            var lastClickTime = 0L
                            // index is captured for each title view, so a tap jumps straight to
                            // that page. The pager's page-change events then reach the indicator
                            // through the binding made below.
                            setOnClickListener {
                                val currentTimeMillis = System.currentTimeMillis()
                                if (currentTimeMillis - lastClickTime > 500L) {
                                    mBinding.viewPager.currentItem = index
                                    lastClickTime = currentTimeMillis
                                }
                            }
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        // Draws a filled shape behind the selected title. It extends 12dp beyond
                        // the text on each side and 4dp above and below, and it slides between
                        // titles during a swipe.
                        return WrapPagerIndicator(context).apply {
                            horizontalPadding = SizeUtils.dp2px(12f)
                            verticalPadding = SizeUtils.dp2px(4f)
                            fillColor = ColorUtils.getColor(R.color.qd)
                        }
                    }
                }
                // The navigator has to be set before bind, so that pager scroll and selection
                // events have a navigator to drive.
                mBinding.indicator.navigator = commonNavigator
                ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
            }
            DeviceMode.isTablet() -> {
                mBinding.indicator.setBackgroundColor(ColorUtils.getColor(R.color.l_))
                val commonNavigator = CommonNavigator(context)
                // Same pivot idea as on phones, but the selected title sits further right, at 65%
                // of the strip's width.
                commonNavigator.scrollPivotX = 0.65f
                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = pagerAdapter.count
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        // Same title wiring as on phones, with a ColorFlipPagerTitleView instead
                        // of a plain title view.
                        return ColorFlipPagerTitleView(context).apply {
                            text = pagerAdapter.getPageTitle(index)
                            textSize = 16f
                            normalColor = ColorUtils.getColor(R.color.q_)
                            selectedColor = ColorUtils.getColor(R.color.qa)
                            // Ignores clicks within 500 ms of the last handled one
                            var lastClickTime = 0L
                            setOnClickListener {
                                val currentTimeMillis = System.currentTimeMillis()
                                if (currentTimeMillis - lastClickTime > 500L) {
                                    mBinding.viewPager.currentItem = index
                                    lastClickTime = currentTimeMillis
                                }
                            }
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            // MODE_EXACTLY draws the line at the fixed lineWidth of 20dp instead
                            // of the title's width. A roundRadius of 2dp is half the 4dp height,
                            // so both ends are fully rounded.
                            this.mode = LinePagerIndicator.MODE_EXACTLY
                            lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                            lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                            roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                            // The two ends of the line follow different interpolators, so during a
                            // swipe the line stretches toward the next tab and then shrinks back
                            // to 20dp.
                            startInterpolator = AccelerateInterpolator()
                            endInterpolator = DecelerateInterpolator(2.0f)
                            // A single color is given, so the line keeps the same color on every
                            // tab.
                            setColors(ColorUtils.getColor(R.color.qc))
                        }
                    }
                }
                mBinding.indicator.setNavigator(commonNavigator)
                ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
            }
            DeviceMode.isTv() -> {
                mBinding.indicator.setBackgroundColor(
                    ColorUtils.getColor(R.color.l_)
                )
                val commonNavigator = CommonNavigator(context)
                commonNavigator.adapter = object : CommonNavigatorAdapter() {

                    override fun getTitleView(
                        context: Context,
                        index: Int
                    ): IPagerTitleView {
                        // Same title wiring and colors as the tablet branch, with a
                        // ScaleTransitionPagerTitleView.
                        return ScaleTransitionPagerTitleView(context).apply {
                            text = pagerAdapter.getPageTitle(index)
                            textSize = 16f
                            normalColor = ColorUtils.getColor(R.color.q_)
                            selectedColor = ColorUtils.getColor(R.color.qa)
                            // Ignores clicks within 500 ms of the last handled one
                            var lastClickTime = 0L
                            setOnClickListener {
                                val currentTimeMillis = System.currentTimeMillis()
                                if (currentTimeMillis - lastClickTime > 500L) {
                                    mBinding.viewPager.currentItem = index
                                    lastClickTime = currentTimeMillis
                                }
                            }
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return BezierPagerIndicator(context).apply {
                            // Five colors are parsed from decoded strings. Color.parseColor throws
                            // IllegalArgumentException if a decoded value is not a color format it
                            // accepts.
                            setColors(
                                Color.parseColor(StringDecoder.decode("", "")),
                                Color.parseColor(StringDecoder.decode("", "")),
                                Color.parseColor(StringDecoder.decode("", "")),
                                Color.parseColor(StringDecoder.decode("", "")),
                                Color.parseColor(StringDecoder.decode("", ""))
                            )
                        }
                    }

                    // Like the other branches, this reads the adapter's live count, so the
                    // navigator matches however many categories were added.
                    override fun getCount(): Int = pagerAdapter.count
                }
                mBinding.indicator.navigator = commonNavigator
                ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
            }
        }

        // Runs after every mode branch, so the header buttons are wired on any device, even when
        // no navigator was set.
        bindClickListeners()
    }

    /**
     * Each of the four header views opens its own screen. Every listener has a separate timestamp,
     * so tapping two different buttons in quick succession still opens both.
     */
    fun bindClickListeners() {
        // Each button ignores clicks within 500 ms of its last handled one
        var searchClickTime = 0L
        mBinding.titleText.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - searchClickTime > 500L) {
                // If the fragment is detached, context is null and nothing opens. The timestamp is
                // still updated, so a retry within 500 ms is also ignored.
                context?.let { SearchActivity.start(it) }
                searchClickTime = currentTimeMillis
            }
        }
        var downloadClickTime = 0L
        mBinding.leftImage.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - downloadClickTime > 500L) {
                context?.let { DownloadActivity.start(it) }
                downloadClickTime = currentTimeMillis
            }
        }
        var recordClickTime = 0L
        mBinding.rightImage.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - recordClickTime > 500L) {
                context?.let { RecordActivity.start(it) }
                recordClickTime = currentTimeMillis
            }
        }
        var favoriteClickTime = 0L
        mBinding.centerImage.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - favoriteClickTime > 500L) {
                context?.let { FavoriteActivity.start(it) }
                favoriteClickTime = currentTimeMillis
            }
        }
    }
}
