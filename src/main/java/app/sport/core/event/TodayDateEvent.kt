package app.sport.core.event

/** An event-bus message: its type and what it carries (e.g. "TodayDate" with the Date to show). */
class TodayDateEvent @JvmOverloads constructor(val type: String, val value: Any? = null)
