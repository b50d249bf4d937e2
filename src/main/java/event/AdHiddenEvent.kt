package event

/** A full-screen ad was closed. */
class AdHiddenEvent
