package cast

object CastManager {
    /** A video that can be sent to a cast device. */
    interface CastMedia {
        fun getBitrate(): Long
        fun getDurationMillSeconds(): Long
        fun getSize(): Long
        fun getId(): String
        fun getName(): String
        fun getUri(): String
    }
}
