package app.config.util

import com.dradanor.orunningplus.bean.UserInfo
import com.vicpin.krealmextensions.queryFirst

/** The user's session: logged in once the user's profile is stored. */
object SessionManager {
    val instance: SessionManager get() = this

    fun isLogin() = UserInfo().queryFirst() != null
}
