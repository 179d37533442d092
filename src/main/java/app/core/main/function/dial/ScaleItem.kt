package app.core.main.function.dial

/** One choice of the design screen's scale pickers: a scale style or a scale dial id. */
class ScaleItem(@JvmField var selected: Boolean, @JvmField val dialId: Int, @JvmField val style: Int)
