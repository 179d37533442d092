package app.base

/** Implemented by the views: they are handed their presenter. */
interface BasePresenter<P> {
    fun setPresenter(p: P) {}
    fun attachPresenter(p: P) {}
}
