package event

/** A full-screen ad is showing. */
class AdDisplayedEvent
