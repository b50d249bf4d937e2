/*
 * Row of the watch_record table keyed by vodId, so it holds at most one record per video, together
 * with the line and episode names last watched. It is Parcelable, and isCheck is carried in the
 * parcel but is not stored in the table.
 */
package chinese.movie.duck.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "watch_record")
class WatchVodRecord : Parcelable {
    @PrimaryKey
    var vodId: Long = 0
    var vodPic: String = ""
    var vodName: String = ""
    var vodScore: String = ""
    var vodLineName: String = ""
    var vodEpisodeName: String = ""
    var createTime: Long = 0

    /**
     * Ignored by Room, so it is always false on rows loaded from the database and is kept only
     * through parceling.
     */
    @Ignore
    var isCheck: Boolean = false

    constructor()

    /**
     * Field order must match writeToParcel exactly: a long, five strings, a long, then the flag
     * byte.
     */
    constructor(parcel: Parcel) {
        vodId = parcel.readLong()
        vodPic = parcel.readString()!!
        vodName = parcel.readString()!!
        vodScore = parcel.readString()!!
        vodLineName = parcel.readString()!!
        vodEpisodeName = parcel.readString()!!
        createTime = parcel.readLong()
        isCheck = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vodId)
        parcel.writeString(vodPic)
        parcel.writeString(vodName)
        parcel.writeString(vodScore)
        parcel.writeString(vodLineName)
        parcel.writeString(vodEpisodeName)
        parcel.writeLong(createTime)
        parcel.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatchVodRecord> {
        override fun createFromParcel(parcel: Parcel): WatchVodRecord {
            return WatchVodRecord(parcel)
        }

        override fun newArray(size: Int): Array<WatchVodRecord?> {
            return arrayOfNulls(size)
        }
    }
}
