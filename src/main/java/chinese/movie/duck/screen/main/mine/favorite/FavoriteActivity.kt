package chinese.movie.duck.screen.main.mine.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.RefreshListBinding
import chinese.movie.duck.db.MovieDataBase
import chinese.movie.duck.db.entity.FavoriteVod
import com.movie.base.base.BaseVMBActivity
import com.movie.base.base.BaseViewModel
import duck.reel.movie.video.R
import extensions.gone

/** Favourites from the local database, newest first, with an edit mode to delete some or all of them. */
class FavoriteActivity : BaseVMBActivity<BaseViewModel, RefreshListBinding>(R.layout.bind_refresh_list) {

    lateinit var list: VodEditList

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleText.setText(R.string.lbl_favorites)
        mBinding.backImage.setOnClickListener { finish() }
        listOf(mBinding.closeImage, mBinding.searchImage, mBinding.shareImage).forEach { it.gone() }
        list = VodEditList(this, mBinding.recyclerList, mBinding.refreshLayout, mBinding.emptyLayout,
            mBinding.menuImage, mBinding.contentFrame,
            query = {
                dao().listFavorites(Long.MAX_VALUE).blockingGet()
                    .map { VodEditList.Row(it, it.vodId, it.vodPic, it.vodName, it.vodScore, it.createTime) }
            },
            delete = { dao().deleteFavorite(it.item as FavoriteVod) })
    }

    private fun dao() = MovieDataBase.getDatabase().favoriteDao()

    companion object FavoriteActivityLauncher {
        fun start(context: Context) {
            context.startActivity(Intent(context, FavoriteActivity::class.java))
        }
    }
}
