package events

/** The sniffer has tried every parser page. */
class ParseCompleteEvent
