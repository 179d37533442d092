/*
 * Consumes the server's dial list response. On status 0 it records the sync time, converts each
 * entry to a LocalDialBean, replaces all stored local dials in Realm and shows the new list. Any
 * other status throws.
 */
package app.dial.preview

import app.util.AppLogger
import app.config.util.PreferenceHelper
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.bean.LocalDialBean
import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.transaction
import io.reactivex.functions.Consumer
import io.realm.Realm

class DialSyncConsumer(private val presenter: DialPresenter) : Consumer<Any> {

    override fun accept(t: Any) {
        val bean = t as DialBean
        AppLogger.debug("服務器返回正常  $bean")
        if (bean.status == 0) {
            val data = bean.data
            // The sync time is stored in epoch seconds.
            PreferenceHelper.putLong("DIAL_SYNC_TIME", System.currentTimeMillis() / 1000)
            AppLogger.debug("saveMassiveDial $data")
            val list = data?.map {
                LocalDialBean(
                        if (it.id?.startsWith("ID_") == true) {
                            // 解析 "ID_" 之后的十六进制编号
                            java.lang.Long.parseLong(it.id?.split("ID_")?.get(1)?.substring(2, 10), 16).toString()
                        } else it.id.toString(),
                        it.adapterID, it.dialName, it.dialSize, it.dialPreviewPath,
                        it.filePath, it.appDescribe)
            }
            AppLogger.debug("转换本地数据  $list")
            //清除本地数据
            LocalDialBean().deleteAll()
            // Old rows are cleared even when the response is empty, so a null or empty list leaves
            // no local dials.
            if (list != null && list.isNotEmpty()) {
                val config = RealmConfigStore.fetchConfiguration(LocalDialBean::class.java)
                // Uses the Realm configuration registered for LocalDialBean when there is one, and
                // the default configuration otherwise.
                val realm = if (config != null) Realm.getInstance(config) else Realm.getDefaultInstance()
                realm.transaction(DialSaveFunction(list))
            }

            presenter.mView.showLocalDials(list)
        } else {
            throw IllegalStateException("表盘请求失败 $bean ")
        }
    }
}
