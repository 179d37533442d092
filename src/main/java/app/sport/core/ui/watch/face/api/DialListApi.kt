package app.sport.core.ui.watch.face.api

import com.dradanor.orunningplus.bean.FirmAuthorization
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface DialListApi {
    /** The server's dial list; the app reads the server's time from it. */
    @GET("/otav2/api/v1/user/getDialList.php")
    fun getDialList(@Query("apppkg") apppkg: String, @Query("appver") appver: String): Observable<FirmAuthorization>
}
