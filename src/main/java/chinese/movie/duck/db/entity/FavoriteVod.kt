/*
 * Row of the favorite table keyed by vodId, so each video appears at most once. It is also
 * Parcelable so it can be passed between Android components; isCheck travels in the parcel but is
 * not a database column.
 */
package chinese.movie.duck.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "favorite")
class FavoriteVod : Parcelable {
    @PrimaryKey
    var vodId: Long = 0
    var vodPic: String = ""
    var vodName: String = ""
    var vodScore: String = ""
    var createTime: Long = 0

    @Ignore
    var isCheck: Boolean = false

    constructor()

    /**
     * Reads fields in the same order that writeToParcel writes them. Changing either side alone
     * shifts every later field out of place.
     */
    constructor(parcel: Parcel) {
        vodId = parcel.readLong()
        vodPic = parcel.readString()!!
        vodName = parcel.readString()!!
        vodScore = parcel.readString()!!
        createTime = parcel.readLong()
        isCheck = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vodId)
        parcel.writeString(vodPic)
        parcel.writeString(vodName)
        parcel.writeString(vodScore)
        parcel.writeLong(createTime)
        // The Boolean is written as a byte, 1 for true and 0 for false, and read back as true for
        // any non-zero byte.
        parcel.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteVod> {
        override fun createFromParcel(parcel: Parcel): FavoriteVod {
            return FavoriteVod(parcel)
        }

        override fun newArray(size: Int): Array<FavoriteVod?> {
            return arrayOfNulls(size)
        }
    }
}
