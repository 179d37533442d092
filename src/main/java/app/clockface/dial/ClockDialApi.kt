/*
 * Retrofit interface with one GET call that sends client type, protocol, adapter, time, md5 and
 * app package and version as query parameters, and emits the DialBean reply as an RxJava
 * Observable.
 */
package app.clockface.dial

import com.dradanor.orunningplus.bean.DialBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ClockDialApi {
    @GET("/otav2/api/v1/user/checkClockDial.php?")
    fun checkClockDial(
        @Query("clientType") clientType: String,
        @Query("protoID") protoID: String,
        @Query("adapterID") adapterID: String,
        @Query("time") time: String,
        @Query("md5") md5: String,
        @Query("apppkg") apppkg: String,
        @Query("appver") appver: String,
    ): Observable<DialBean>
}
