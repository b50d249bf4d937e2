package events

/** A hot-search title the user picked. */
class SelectHotItemEvent(val title: String)
