package json

import com.blankj.utilcode.util.GsonUtils

/** Writes an object as JSON with the same Gson that GsonUtils.fromJson reads it back with. */
object JsonSerializer {
    fun toJSONString(value: Any): String = GsonUtils.toJson(value)
}
