/*
 * Lists the watch records kept in the local database through a VodEditList, which runs the list,
 * refresh, empty state, edit menu and deletion. This activity only hands it its views and two
 * callbacks. The query callback wraps each WatchVodRecord in a Row that carries the record itself,
 * so the delete callback can cast it back.
 */
package chinese.movie.duck.screen.main.mine.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.RecordListBinding
import chinese.movie.duck.db.MovieDataBase
import chinese.movie.duck.db.entity.WatchVodRecord
import chinese.movie.duck.screen.main.mine.favorite.VodEditList
import com.movie.base.base.BaseVMBActivity
import com.movie.base.base.BaseViewModel
import duck.reel.movie.video.R
import extensions.gone

/** Watch records from the local database, newest first, with an edit mode to delete some or all of them. */
class RecordActivity : BaseVMBActivity<BaseViewModel, RecordListBinding>(R.layout.bind_refresh_list2) {

    lateinit var list: VodEditList

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleText.setText(R.string.lbl_record)
        mBinding.backImage.setOnClickListener { finish() }
        listOf(mBinding.closeImage, mBinding.searchImage, mBinding.shareImage).forEach { it.gone() }
        // The query callback reads every record in one blocking call, over the range 0 to
        // Int.MAX_VALUE; the thread it runs on is chosen by VodEditList.
        list = VodEditList(this, mBinding.recyclerList, mBinding.refreshLayout, mBinding.emptyLayout,
            mBinding.menuImage, mBinding.contentFrame,
            query = {
                dao().queryByRange(0, Int.MAX_VALUE).blockingGet().map {
                    VodEditList.Row(it, it.vodId, it.vodPic, it.vodName, "${it.vodLineName} ${it.vodEpisodeName}", it.createTime)
                }
            },
            delete = { dao().delete(it.item as WatchVodRecord) })
    }

    private fun dao() = MovieDataBase.getDatabase().watchRecordDao()

    companion object RecordActivityLauncher {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecordActivity::class.java))
        }
    }
}
