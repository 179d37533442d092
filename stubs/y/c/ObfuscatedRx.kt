// Stand-in for RxJava 2's io.reactivex types under their obfuscated names (y.c.*): aliases of the real classes.
package y.c

typealias v_2<T> = io.reactivex.Observable<T>
typealias x_2<T> = io.reactivex.ObservableEmitter<T>
typealias y_2<T> = io.reactivex.ObservableOnSubscribe<T>
