/*
 * A singleton completion listener that logs success or failure of a Task<Boolean>, judging only
 * isSuccessful and ignoring the Boolean result.
 */
package app.config

import app.util.AppLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object RemoteConfigListener : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            AppLogger.log("fetchAndActivate  success")
        } else {
            AppLogger.log("fetchAndActivate  fail")
        }
    }

}
