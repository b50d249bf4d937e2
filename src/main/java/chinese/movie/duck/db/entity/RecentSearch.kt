/*
 * Search history row. Leaving id at 0 lets Room assign the next key on insert.
 */
package chinese.movie.duck.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 搜索记录（实体）
 */
@Entity(tableName = "recent_search")
class RecentSearch {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var word: String = ""
    var createTime: Long = 0
}
