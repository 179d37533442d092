// Stand-in for RxJava 2's io.reactivex.functions under their obfuscated names (y.c.p0.*): aliases of the real interfaces.
package y.c.p0

typealias a = io.reactivex.functions.Action
typealias g<T> = io.reactivex.functions.Consumer<T>
