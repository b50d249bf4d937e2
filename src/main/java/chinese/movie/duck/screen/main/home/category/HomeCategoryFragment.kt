/*
 * Shows one home-page category as a pull-to-refresh list. initView asks HomeCategoryViewModel to
 * load the category id from the fragment arguments, and createObserve rebuilds the list from each
 * value the view model posts. A class flagged isBanner that has videos becomes a carousel header
 * styled by device mode, any other class with videos becomes a CategoryAdapter row, and classes
 * without videos are dropped. Each pull-to-refresh reloads the same id, and every posted value,
 * null included, ends the refresh animation. Tapping a banner page opens LinePlayActivity for that
 * video's vod_id.
 */
package chinese.movie.duck.screen.main.home.category

import adapters.BannerAdapter
import adapters.CategoryAdapter
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.helpers.DeviceMode
import helpers.RecyclerViewHelper
import app.databinding.RefreshRecyclerBinding
import chinese.movie.duck.MovieApp
import chinese.movie.duck.bean.movie.HomeCategoryDetailBean
import chinese.movie.duck.screen.play.line.LinePlayActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ViewUtils
import com.movie.base.base.BaseVMBFragment
import com.zhpan.bannerview.BannerViewPager
import duck.reel.movie.video.R
import image.ImageLoader
import decoder.StringDecoder

class HomeCategoryFragment : BaseVMBFragment<HomeCategoryViewModel, RefreshRecyclerBinding>(R.layout.bo) {

    companion object FACTORY {
        /**
         * Stores the category id in the arguments. The key written here must be the same one
         * categoryId reads, or the lookup falls back to its default.
         */
        fun newInstance(categoryId: Long): HomeCategoryFragment {
            val fragment = HomeCategoryFragment()
            val bundle = Bundle()
            bundle.putLong(StringDecoder.decode("", ""), categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read once, on first access. It falls back to 1 when there are no arguments (the ?:) or no
     * entry under the key (the getLong default), so the fragment then loads category 1.
     */
    val categoryId by lazy {
        arguments?.getLong(StringDecoder.decode("", ""), 1) ?: 1
    }

    override fun createObserve() {
        super.createObserve()
        // finishRefresh runs before the null check, so the spinner stops on every result. A null
        // result leaves the current headers and rows untouched.
        mViewModel.detail.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            it?.let { detail ->
                adapter.removeAllHeaderView()
                // Rows are collected here and handed to the adapter in one setList call after the
                // loop.
                val list = mutableListOf<HomeCategoryDetailBean.ClassesBean>()
                detail.classes?.forEach { clazz ->
                    if (clazz.isBanner) {
                        // A banner class with no videos is skipped entirely and becomes neither a
                        // header nor a row.
                        if (!clazz.vods.isNullOrEmpty()) {
                            // Banner classes are shown as a list header instead of a list item
                            ViewUtils.layoutId2View(R.layout.cb).also { view ->
                                adapter.addHeaderView(view, 0)
                                val banner = view.findViewById<BannerViewPager<HomeCategoryDetailBean.ClassesBean.VodsBean>>(R.id.c9)
                                val headImg = view.findViewById<ImageView>(R.id.i5)
                                val footImg = view.findViewById<ImageView>(R.id.i6)
                                val headTitle = view.findViewById<TextView>(R.id.sy)
                                banner.setAdapter(BannerAdapter())
                                // Ties the banner to the fragment lifecycle and sets 5000 ms
                                // between automatic page turns.
                                banner.setLifecycleRegistry(lifecycle)
                                banner.setInterval(5000)
                                // If none of the three modes matches, no style setters run and the
                                // banner keeps the library defaults. Phone and tablet differ only
                                // in page style, slide mode and indicator gravity. TV uses a dash
                                // indicator with a slider gap instead of a fixed height and slider
                                // width.
                                DeviceMode.let { deviceMode ->
                                    when {
                                        deviceMode.isTv() -> {
                                            banner.setPageStyle(BannerViewPager.PAGE_STYLE_MULTI_PAGE_SCALE)
                                            banner.setIndicatorStyle(BannerViewPager.INDICATOR_DASH)
                                            banner.setIndicatorSlideMode(BannerViewPager.INDICATOR_SLIDE_SMOOTH)
                                            banner.setIndicatorSliderGap(SizeUtils.dp2px(4f))
                                            banner.setPageMargin(SizeUtils.dp2px(10f))
                                            banner.setRevealWidth(SizeUtils.dp2px(36f))
                                            banner.setIndicatorGravity(BannerViewPager.INDICATOR_GRAVITY_END)
                                            banner.setIndicatorSliderColor(
                                                ColorUtils.getColor(R.color.qi),
                                                ColorUtils.getColor(R.color.qc)
                                            )
                                        }
                                        deviceMode.isPhone() -> {
                                            banner.setPageStyle(BannerViewPager.PAGE_STYLE_MULTI_PAGE)
                                            banner.setIndicatorStyle(BannerViewPager.INDICATOR_ROUND_RECT)
                                            banner.setIndicatorSlideMode(BannerViewPager.INDICATOR_SLIDE_SCALE)
                                            banner.setIndicatorHeight(SizeUtils.dp2px(4f))
                                            banner.setIndicatorSliderColor(
                                                ColorUtils.getColor(R.color.qi),
                                                ColorUtils.getColor(R.color.qc)
                                            )
                                            banner.setIndicatorSliderWidth(
                                                SizeUtils.dp2px(12f),
                                                SizeUtils.dp2px(24f)
                                            )
                                            banner.setPageMargin(SizeUtils.dp2px(10f))
                                            banner.setRevealWidth(SizeUtils.dp2px(36f))
                                            banner.setIndicatorGravity(BannerViewPager.INDICATOR_GRAVITY_CENTER)
                                        }
                                        deviceMode.isTablet() -> {
                                            banner.setPageStyle(BannerViewPager.PAGE_STYLE_MULTI_PAGE_OVERLAP)
                                            banner.setIndicatorStyle(BannerViewPager.INDICATOR_ROUND_RECT)
                                            banner.setIndicatorSlideMode(BannerViewPager.INDICATOR_SLIDE_SMOOTH)
                                            banner.setIndicatorHeight(SizeUtils.dp2px(4f))
                                            banner.setIndicatorSliderColor(
                                                ColorUtils.getColor(R.color.qi),
                                                ColorUtils.getColor(R.color.qc)
                                            )
                                            banner.setIndicatorSliderWidth(
                                                SizeUtils.dp2px(12f),
                                                SizeUtils.dp2px(24f)
                                            )
                                            banner.setPageMargin(SizeUtils.dp2px(10f))
                                            banner.setRevealWidth(SizeUtils.dp2px(36f))
                                            banner.setIndicatorGravity(BannerViewPager.INDICATOR_GRAVITY_START)
                                        }
                                    }
                                }
                                // create() comes after all the style setters so that they apply
                                // when the banner is built. The pages are supplied afterwards
                                // through refreshData.
                                banner.create()
                                // Background images appear only when the app flag is on. The head
                                // image starts with the first video's poster. The footer image is
                                // made visible but is not loaded here.
                                MovieApp.instance.isShowBannerBackground().takeIf { it }?.let {
                                    ImageLoader.show(headImg)
                                    ImageLoader.show(footImg)
                                    ImageLoader.load(
                                        headImg,
                                        clazz.vods!![0].vod_pic,
                                        0,
                                        R.drawable.fr
                                    )
                                }
                                // On TV only, the title gets a 1-based position, the total and a
                                // name. For example, a banner of 4 videos starts with the
                                // arguments 1, 4 and the first vod_name.
                                DeviceMode.takeIf { it.isTv() }?.let {
                                    ImageLoader.show(headTitle)
                                    headTitle.text =
                                        String.format(
                                            getString(R.string.ay),
                                            1,
                                            clazz.vods!!.size,
                                            clazz.vods!![0].vod_name
                                        )
                                }
                                banner.refreshData(clazz.vods)
                                // position indexes into clazz.vods, the same list given to
                                // refreshData, so it maps straight to the tapped video. Nothing
                                // happens if the fragment is detached and context is null.
                                banner.setOnPageClickListener { _, position ->
                                    context?.let { context ->
                                        LinePlayActivity.start(
                                            context,
                                            clazz.vods!![position].vod_id
                                        )
                                    }
                                }
                                // Updates run only when scrolling settles at SCROLL_STATE_IDLE, so
                                // the background and the title change once per page and not on
                                // every drag frame.
                                banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                    override fun onPageScrollStateChanged(state: Int) {
                                        super.onPageScrollStateChanged(state)
                                        if (MovieApp.instance
                                                .isShowBannerBackground().takeIf { it } != null
                                        ) {
                                            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                                ImageLoader.load(
                                                    headImg,
                                                    clazz.vods!![banner.getCurrentItem()].vod_pic,
                                                    0,
                                                    R.drawable.fr
                                                )
                                            }
                                        }
                                        if (state == ViewPager2.SCROLL_STATE_IDLE &&
                                            DeviceMode.isTv()
                                        ) {
                                            // getCurrentItem() is 0-based, hence the +1. Settling
                                            // on index 2 of 5 videos passes 3, 5 and that video's
                                            // name.
                                            headTitle.text =
                                                String.format(
                                                    getString(R.string.ay),
                                                    banner.getCurrentItem() + 1,
                                                    clazz.vods!!.size,
                                                    clazz.vods!![banner.getCurrentItem()].vod_name
                                                )
                                        }
                                    }
                                })
                            }
                        }
                    } else if (!clazz.vods.isNullOrEmpty()) {
                        // A non-banner class with videos becomes a CategoryAdapter row, kept in
                        // response order.
                        list.add(clazz)
                    }
                }
                // Replaces all rows at once. An empty list clears the rows but keeps any banner
                // headers added above.
                adapter.setList(list)
            }
        }
    }

    /**
     * Created on first access and shared by initView, which attaches it, and the observer, which
     * fills it.
     */
    val adapter by lazy {
        CategoryAdapter()
    }

    override fun initView() {
        // The layout manager needs a context, so this block is skipped when the fragment is
        // detached. Up to 15 item views are kept in the off-screen cache.
        context?.let {
            mBinding.recyclerView.layoutManager = LinearLayoutManager(it)
            RecyclerViewHelper.setup(mBinding.recyclerView)
            mBinding.recyclerView.setItemViewCacheSize(15)
        }
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more is off because loadCategory takes only the category id and no page.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.header.setColorSchemeResources(R.color.az)
        mBinding.recyclerView.adapter = adapter
        adapter.setAnimationDuration(500)
        // The first load happens here. The refresh listener repeats the same call, and the
        // observer's finishRefresh closes each refresh.
        mViewModel.loadCategory(categoryId)
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.loadCategory(categoryId)
        }
        mBinding.refreshLayout.setReboundDuration(200)
    }

}
