package event

/** Asks the app-open ad manager to show its ad. */
class AppOpenEvent
