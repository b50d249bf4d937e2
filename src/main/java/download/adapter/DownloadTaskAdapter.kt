/*
 * Binds download tasks of two row kinds into a list, grouping rows under a date header and
 * switching controls for an edit mode. convert fills each row in a fixed order: the date header,
 * compared against the previous item in data; the cover image; the name; then either progress and
 * state controls for type 0 rows or file type and size for type 1 rows. mEditMode is the shared
 * state: setEditMode and selectAll change it or each item's isSelect and then request rebinds, and
 * convert reads both to choose between the selection icon and the normal controls. Click ids and
 * the two layouts are registered in the init blocks.
 */
package download.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar
import base.BaseMultiTypeAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeffmony.downloader.model.VideoTaskItem
import com.jeffmony.downloader.model.VideoTaskState
import decoder.StringDecoder
import duck.reel.movie.video.R
import helpers.MediaHelper
import image.ImageLoader

/**
 * Rows of type 0 are laid out with R.layout.bx and rows of type 1 with R.layout.bw, as registered
 * in the second init block.
 */
class DownloadTaskAdapter :
    BaseMultiTypeAdapter<VideoTaskItem, BaseViewHolder>() {

    init {
        // Taps on the im and il views are reported through the base adapter's child click listener
        // rather than being handled here.
        addChildClickViewIds(R.id.im, R.id.il)
    }

    /**
     * Views are set both shown and hidden across the branches because holders are recycled and
     * keep whatever the previous item set on them.
     */
    override fun convert(holder: BaseViewHolder, item: VideoTaskItem) {
        // 分组逻辑
        if (holder.absoluteAdapterPosition == 0) {
            // 第一个始终显示
            holder.setText(
                R.id.tz,
                TimeUtils.millis2String(
                    item.downloadCreateTime,
                    TimeUtils.getSafeDateFormat(StringDecoder.decode("", ""))
                )
            )
            holder.setVisible(R.id.tz, true)
        } else {
            // The header for a row depends on the item just before it in data, so a row at
            // position 3 is compared with data[2]; moving or inserting items changes which rows
            // show a header.
            val prevItem = data[holder.absoluteAdapterPosition - 1]
            // For example, two tasks created at different times on the same day give the second
            // row no header, while a task from the next day starts a new group with its date
            // shown.
            if (!MediaHelper.isSameDay(item.downloadCreateTime, prevItem.downloadCreateTime)) {
                holder.setText(
                    R.id.tz,
                    TimeUtils.millis2String(
                        item.downloadCreateTime,
                        TimeUtils.getSafeDateFormat(StringDecoder.decode("", ""))
                    )
                )
                holder.setVisible(R.id.tz, true)
            } else {
                // setGone here clears a header left visible by a recycled holder.
                holder.setGone(R.id.tz, true)
            }
        }

        // 加载封面
        val ivImageView = holder.getView<ImageView>(R.id.iu)

        // The cover is only loaded when the suffix is non-empty and MediaHelper.isSupportedSuffix
        // accepts it; otherwise the placeholder fr is shown.
        if (!TextUtils.isEmpty(item.suffix)) {
            if (MediaHelper.isSupportedSuffix(item.suffix)) {
                when (holder.itemViewType) {
                    0 -> {
                        // Type 0 rows use only coverUrl; an empty URL sets the placeholder
                        // drawable directly instead of calling the loader.
                        if (!TextUtils.isEmpty(item.coverUrl)) {
                            ImageLoader.load(ivImageView, item.coverUrl, 6, R.drawable.fr)
                        } else {
                            ivImageView.setImageResource(R.drawable.fr)
                        }
                    }
                    1 -> {
                        // Type 1 rows prefer coverUrl and fall back to the local filePath, so a
                        // finished file without a cover still gets a thumbnail from the loader.
                        val videoPath =
                            if (TextUtils.isEmpty(item.coverUrl)) item.filePath else item.coverUrl
                        if (!TextUtils.isEmpty(videoPath)) {
                            ImageLoader.load(
                                ivImageView,
                                videoPath,
                                6,
                                R.drawable.fr
                            )
                        } else {
                            ivImageView.setImageResource(R.drawable.fr)
                        }
                        // Duration text comes from videoLengthStr first, then from videoLength
                        // formatted by MediaHelper.formatDuration; with neither, for example
                        // videoLength 0, the td view is hidden.
                        if (!TextUtils.isEmpty(item.videoLengthStr)) {
                            holder.setGone(R.id.td, false)
                            holder.setText(R.id.td, item.videoLengthStr)
                        } else {
                            if (item.videoLength > 0) {
                                holder.setGone(R.id.td, false)
                                holder.setText(
                                    R.id.td,
                                    MediaHelper.formatDuration(item.videoLength)
                                )
                            } else {
                                holder.setGone(R.id.td, true)
                            }
                        }
                    }
                    else -> {}
                }
            } else {
                // 不支持的格式，显示default图片
                ivImageView.setImageResource(R.drawable.fr)
            }
        } else {
            // 没有文件类型信息，显示default图片
            ivImageView.setImageResource(R.drawable.fr)
        }

        // 设置文件名
        holder.setText(R.id.u1, item.mName)

        // This second switch on the row type picks the controls: type 0 rows show download
        // progress and state, type 1 rows show file type and size.
        when (holder.itemViewType) {
            0 -> {
                // In edit mode the ic view shows the selection state, eq when isSelect is true and
                // ep otherwise.
                if (mEditMode) {
                    // 编辑模式：隐藏管理按钮
                    holder.setVisible(R.id.im, false)
                    holder.setVisible(R.id.il, false)
                    holder.setVisible(R.id.ic, true)
                    if (item.isSelect) {
                        holder.setImageResource(R.id.ic, R.drawable.eq)
                    } else {
                        holder.setImageResource(R.id.ic, R.drawable.ep)
                    }
                } else {
                    holder.setVisible(R.id.il, true)
                    holder.setVisible(R.id.ic, false)

                    val progressBar = holder.getView<ProgressBar>(R.id.o0)
                    val progressBar2 = holder.getView<ProgressBar>(R.id.o1)
                    val btnManager = holder.getView<ImageView>(R.id.im)

                    // 格式化显示：已下载大小、进度
                    val statusText = String.format(
                        StringUtils.getString(
                            R.string.co
                        ),
                        MediaHelper.formatSize(item.downloadSize),
                        item.percentString
                    )
                    // The status line is the R.string.co format filled with the downloaded size
                    // from MediaHelper.formatSize and percentString, in that argument order.
                    holder.setText(R.id.tc, statusText)

                    // 根据下载状态设置状态文字和图标
                    when (item.taskState) {
                        // Waiting states share one look: the qc colour, the cn label, the ew icon
                        // and the current percentInt on the first bar.
                        VideoTaskState.PENDING, VideoTaskState.DEFAULT, VideoTaskState.PREPARE, VideoTaskState.START -> {
                            holder.setTextColor(
                                R.id.tx, ColorUtils.getColor(R.color.qc)
                            )
                            holder.setText(R.id.tx, R.string.cn)
                            btnManager.setImageResource(R.drawable.ew)
                            progressBar.progress = item.percentInt
                            ImageLoader.show(btnManager)
                            ImageLoader.gone(progressBar2)
                        }
                        // While downloading, the state text shows speedString instead of a fixed
                        // label, in colour qb.
                        VideoTaskState.DOWNLOADING -> {
                            // 显示进度和速度
                            holder.setTextColor(R.id.tx, ColorUtils.getColor(R.color.qb))
                            holder.setText(R.id.tx, item.speedString)
                            progressBar.progress = item.percentInt
                            btnManager.setImageResource(R.drawable.ew)
                            ImageLoader.show(btnManager)
                            ImageLoader.gone(progressBar2)
                        }
                        // ERROR and PAUSE differ from the waiting states only in label and button
                        // icon, ex here and et below.
                        VideoTaskState.ERROR -> {
                            holder.setTextColor(R.id.tx, ColorUtils.getColor(R.color.qc))
                            holder.setText(R.id.tx, R.string.cg)
                            btnManager.setImageResource(R.drawable.ex)
                            progressBar.progress = item.percentInt
                            ImageLoader.show(btnManager)
                            ImageLoader.gone(progressBar2)
                        }
                        VideoTaskState.PAUSE -> {
                            holder.setTextColor(R.id.tx, ColorUtils.getColor(R.color.qc))
                            holder.setText(R.id.tx, R.string.cm)
                            btnManager.setImageResource(R.drawable.et)
                            progressBar.progress = item.percentInt
                            ImageLoader.show(btnManager)
                            ImageLoader.gone(progressBar2)
                        }
                        // PROCESSING fills the first bar to 100 regardless of percentInt, hides
                        // the management button through ImageLoader.hide and shows the second
                        // progress bar; the branches above do the reverse.
                        VideoTaskState.PROCESSING -> {
                            holder.setTextColor(R.id.tx, ColorUtils.getColor(R.color.qb))
                            holder.setText(R.id.tx, R.string.ck)
                            progressBar.progress = 100
                            ImageLoader.hide(btnManager)
                            ImageLoader.show(progressBar2)
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                // Type 1 edit mode hides only il; im is not touched in this branch.
                if (mEditMode) {
                    holder.setVisible(R.id.il, false)
                    holder.setVisible(R.id.ic, true)
                    if (item.isSelect) {
                        holder.setImageResource(R.id.ic, R.drawable.eq)
                    } else {
                        holder.setImageResource(R.id.ic, R.drawable.ep)
                    }
                } else {
                    holder.setVisible(R.id.il, true)
                    holder.setVisible(R.id.ic, false)
                }

                // The type label is taken from mimeType when present, keeping only the text after
                // the first occurrence of the decoded separator; without a mimeType it is the
                // suffix with the decoded text removed, and empty when both are empty.
                val suffix = if (TextUtils.isEmpty(item.mimeType)) {
                    if (!TextUtils.isEmpty(item.suffix)) {
                        item.suffix.replace(StringDecoder.decode("", ""), "")
                    } else {
                        ""
                    }
                } else {
                    if (item.mimeType.contains(StringDecoder.decode("", ""))) {
                        item.mimeType.substring(item.mimeType.indexOf(StringDecoder.decode("", "")) + 1)
                    } else {
                        item.mimeType
                    }
                }

                // 获取文件大小
                val fileSize = if (item.totalSize > 0) {
                    // totalSize is used when positive; for 0 or a negative value the size is read
                    // from the file at filePath with FileUtils.getFileLength.
                    item.totalSize
                } else {
                    FileUtils.getFileLength(item.filePath)
                }
                val videoSize = MediaHelper.formatSize(fileSize)

                // 格式化显示：[类型、大小]
                val mp4StatusText = String.format(
                    StringUtils.getString(
                        R.string.cr
                    ),
                    suffix,
                    videoSize
                )
                // The R.string.cr format receives the type label first and the formatted size
                // second.
                holder.setText(R.id.u2, mp4StatusText)
            }
            else -> {}
        }
    }

    // 编辑模式相关
    @JvmField
    var mEditMode = false

    /**
     * 设置编辑模式
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        // The flag is set before notifying so the rebinds requested below already read the new
        // mode.
        mEditMode = editMode
        if (!editMode) {
            // Leaving edit mode clears every item's isSelect and rebinds each row by index, so no
            // selection survives into the next edit session.
            data.forEachIndexed { index, task ->
                task.isSelect = false
                notifyItemChanged(index)
            }
        } else {
            // Entering edit mode changes no item data, only the controls, so the whole list is
            // redrawn at once.
            notifyDataSetChanged()
        }
    }

    /**
     * 全选
     */
    fun selectAll(select: Boolean) {
        // Sets isSelect on every item to the given value, true to select all and false to clear,
        // and rebinds each row so the ic icons update.
        data.forEachIndexed { index, task ->
            task.isSelect = select
            notifyItemChanged(index)
        }
    }

    /**
     * 是否处于编辑模式
     */
    fun isEditMode(): Boolean = mEditMode

    /**
     * This block runs after the first init block and the mEditMode initializer, in declaration
     * order; it maps type 0 and type 1 to their layouts.
     */
    init {
        addItemType(0, R.layout.bx)
        addItemType(1, R.layout.bw)
    }
}
