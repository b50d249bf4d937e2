/*
 * Exposes a video's address, id, name, size and bitrate as CastManager.CastMedia, each getter
 * returning its constructor value.
 */
package chinese.movie.duck.bean

import cast.CastManager

data class CastVideo(
    private val url: String, private val id: String, private val name: String,
    private val size: Long = 0,
    private val bitrate: Long = 0
) : CastManager.CastMedia {

  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it; it stays 0 until
   * set.
   */
  var duration: Long = 0

  override fun getBitrate(): Long = bitrate

  override fun getDurationMillSeconds(): Long = duration

  override fun getId(): String = id

  override fun getName(): String = name

  override fun getSize(): Long = size

  override fun getUri(): String = url
}
