/*
 * Declares a Retrofit GET of the server's dial previews. It sends the client, protocol, adapter,
 * time, md5, package and version as query parameters and gives the parsed DialBean as an RxJava
 * Observable.
 */
package app.sport.core.net.api

import com.dradanor.orunningplus.bean.DialBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface DialPreviewApi {
    /** The preset dials of the watch (adapterID), signed like checkClockDial. */
    @GET("/otav2/api/v1/user/getDialPreviews.php")
    fun getDialPreviews(
        @Query("clientType") clientType: String,
        @Query("protoID") protoID: String,
        @Query("adapterID") adapterID: String?,
        @Query("time") time: String,
        @Query("md5") md5: String,
        @Query("apppkg") apppkg: String,
        @Query("appver") appver: String,
    ): Observable<DialBean>
}
