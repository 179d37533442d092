package app.base

/** Implemented by the presenters: they are told when their view goes away. */
interface BaseView {
    fun detach() {}
    fun onDestroy() {}
}
