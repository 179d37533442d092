/*
 * Drives the dial selection screen. It binds itself to a DialSelectView, reads and writes the dial
 * records stored in Realm, and calls the server whose base URL comes from the remote config key
 * otav2_url. refreshDials starts a list request. Its value, through SyncTimeConsumer, overwrites
 * accessTime, and its completion runs ClockDialAction, which reads that field, so accessTime is
 * written before it is read. getDialItems builds the visible list from stored records and calls
 * downloadPreviews when preview images are missing. downloadPreviews then replaces the stored
 * prefab entries and pushes them to the view.
 */
package app.dial.preview

import android.annotation.SuppressLint
import app.sport.core.config.Constants
import app.device.AppConfigHolder
import app.device.DeviceHolder
import app.sport.core.device.DialEntityRealmMapper
import app.sport.core.net.api.DialPreviewApi
import app.sport.core.ui.watch.face.api.DialListApi
import app.util.AppLogger
import app.config.util.AppSecurityParams
import app.sport.core.util.FileUtils
import app.config.util.PreferenceHelper
import app.sport.core.util.RetrofitFactory
import app.support.common.helper.codec.JavaUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.PrefabDialBean
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.bean.ZdDialEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.transaction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.io.File

@SuppressLint("CheckResult")
class DialPresenter : DialSelectPresenter {
    /**
     * The view that receives prefab dial lists; the constructor attaches this presenter to it.
     */
    val mView: DialSelectView
    /**
     * Server time in seconds used to sign dial-check requests; refreshDials replaces it through
     * SyncTimeConsumer.
     */
    var accessTime: Long = 0

    constructor(view: DialSelectView) {
        mView = view
        accessTime = System.currentTimeMillis() / 1000
        mView.attachPresenter(this)
    }

    //选择并应用表盘
    override fun selectDial(dialId: Long) {
        // Only the first ZdDialInfo row is used. When none exists, a new one gets the next id, so
        // repeated calls keep updating one row.
        var zdDialInfo = ZdDialInfo().queryFirst()
        if (zdDialInfo == null) {
            zdDialInfo = ZdDialInfo()
            zdDialInfo.id = zdDialInfo.incrementaID()
        }
        zdDialInfo.dialId = dialId
        zdDialInfo.save()
    }

    // 先请求授时，完成后再校验表盘
    override fun refreshDials() {
        AppLogger.log("表盘本地数据  AccessTimeLimit " + accessTime + "   PreferencesHelper.getDialSyncTime()  " + PreferenceHelper.getLong("DIAL_SYNC_TIME", 0L))
        val code = AppConfigHolder.getInstance().getCode()
        val url = OSportApplciation.getFirebaseRemoteConfig().getString("otav2_url")
        AppLogger.log("requestDialNet $url")
        // Only URLs starting with http or https send the request; otherwise nothing happens and
        // accessTime keeps its constructor value.
        if (url.isNotEmpty() && (url.startsWith("https") || url.startsWith("http"))) {
            // The value goes to SyncTimeConsumer and errors are dropped. ClockDialAction runs only
            // on normal completion, after accessTime has been updated.
            RetrofitFactory.retrofit(url).create(DialListApi::class.java)
                    .getDialList(AppSecurityParams.getAppKey(OSportApplciation.getContext()), AppSecurityParams.getAppVersion(OSportApplciation.getContext()).toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SyncTimeConsumer(this), IgnoreErrorConsumer, ClockDialAction(this, code))
        }
    }

    override fun getDialItems(): MutableList<DialItem> {
        // Ten icons, one per list position; the item count below is capped by the size of this
        // list.
        val types = listOf(
                R.mipmap.dial_design_mark1, R.mipmap.dial_design_mark2, R.mipmap.dial_design_mark3, R.mipmap.dial_design_mark4, R.mipmap.dial_design_mark5,
                R.mipmap.dial_design_mark6, R.mipmap.dial_design_mark7, R.mipmap.dial_design_mark8, R.mipmap.dial_design_mark9, R.mipmap.dial_design_mark10)

        val dialInfo: ZdDialInfo? = ZdDialInfo().queryFirst() // DialInfo相当于是必须有实例
        // A missing record is replaced by a fresh object that is not saved here, so its fields
        // keep their initial values.
        val currentDialInfo = dialInfo ?: ZdDialInfo().apply { id = incrementaID() }
        AppLogger.log("表盘类型：" + currentDialInfo.getDialCount() )
        AppLogger.log("表盘类型：" + currentDialInfo.dialCustomizeCount)
        AppLogger.log("表盘类型：" + currentDialInfo.dialPrefabCount )

        val dialList = ZdDialEntity().query(DialEntityRealmMapper)
        AppLogger.log("自定义表盘信息："+dialList)

        // A download starts when the prefab table is empty or when any stored preview file is
        // missing; one missing file is enough, hence the break.
        val dialPrefabList = PrefabDialBean().queryAll()
        if (!dialPrefabList.isNullOrEmpty()){
            for (dialPrefab in dialPrefabList) {
                if (!File(dialPrefab.filePath).exists()) {
                    downloadPreviews()
                    break
                }
            }
        }else{
            downloadPreviews()
        }

        // Custom dials are filtered by the macAddress of the stored record.
        val dialCustomeList = ZdDialCustomEntity().query{
            equalTo("macAddress", currentDialInfo.macAddress)
       }
        AppLogger.log("自定表盘列表："+dialCustomeList)

        val deviceId: Long = currentDialInfo.dialId

        val items = ArrayList<DialItem>()
        // Example: 12 stored dials and 10 icons yield 10 items, with indices 0 to 9.
        for (i in 0 until minOf(dialList.size, types.size)) {
            val realmObj = dialList[i]
            AppLogger.log("getItemDialList $realmObj")
            AppLogger.log("表盘预支表盘id："+dialList[i].dialId)
            AppLogger.log("表盘类型："+realmObj.dialType)

            // The first argument is true only for the dial whose id matches the stored selection.
            // previewPath starts empty and stays empty for types other than 0 and 1, or when no
            // source below matches.
            val data = DialItem(realmObj.dialId==deviceId, realmObj.dialType, "", i, types[i],realmObj.dialId)
            when (realmObj.dialType) {
                0 -> {
                    if (!dialPrefabList.isNullOrEmpty()) {
                        // Prefab ids are stored as decimal strings by downloadPreviews, hence the
                        // toString comparison. Each unmatched type-0 dial starts another download.
                        val prefab = dialPrefabList.firstOrNull { it.id==realmObj.dialId.toString() }
                        if (prefab != null) {
                            data.previewPath = prefab.dialPreviewPath
                        } else {
                            //下载表盘预装盘面
                            downloadPreviews()
                        }
                    }
                }

                1 -> {
                    // A matching custom record wins. Prefab previews are a fallback only when this
                    // device has no custom records at all.
                    val custom = dialCustomeList.firstOrNull { it.dialId == realmObj.dialId }
                    if (custom != null) {
                        data.previewPath = custom.dialPreViewImg
                    } else if (dialCustomeList.isEmpty() && !dialPrefabList.isNullOrEmpty()){
                        for (zdDialPrefabEntity in dialPrefabList) {
                            if (zdDialPrefabEntity.id==realmObj.dialId.toString()){
                                data.previewPath=zdDialPrefabEntity.dialPreviewPath
                            }
                        }
                    }
                }
            }
            items.add(data)
        }
        AppLogger.log("表盘数据：" + items)
        return items
    }

    /**
     * Requests preview metadata, saves each image to a local file and replaces the stored
     * PrefabDialBean rows. Results arrive asynchronously, so a caller such as getDialItems does
     * not see them within the same call.
     */
    fun downloadPreviews() {
        val code = AppConfigHolder.getInstance().getCode()
        val url = OSportApplciation.getFirebaseRemoteConfig().getString("otav2_url")

        var deviceType: String? = ""

        val deviceInfo = DeviceHolder.getDevice().getDeviceInfo()
        deviceType = deviceInfo.deviceType

        var protoId = ""
        if (deviceType != null) {
            protoId = when(deviceType) {
                "DEVICE_FUNDO" -> "0"
                "DEVICE_OPLAYER" -> "0"
                "DEVICE_FITCLOUD" -> "1"
                "DEVICE_CRP" -> "2"
                else -> {
                    AppLogger.warn("未知设备类型")
                    "0"
                }
            }
        } else {
            protoId = "0"
            AppLogger.warn("未知设备类型")
        }

        // Unlike ClockDialAction, this request is signed with the local clock in seconds, not with
        // accessTime.
        val formatTime=System.currentTimeMillis()   /1000
        val builder =
                StringBuilder().append(protoId.trim()).append(code?.trim())
                        .append("1")
                        .append(formatTime)
        val md5 = JavaUtil.md5Decode32(builder.toString())  //MD5(protoId + code + "1" + formatTime)
        if (md5.isEmpty()) {
            AppLogger.warn("请求表盘预览图服務器參數拼接错误： $builder")
            return
        }
        // The arguments follow the same order as in the dial check: constant 1, protoId, code,
        // time, digest, app key and app version.
        RetrofitFactory.retrofit(url).create(DialPreviewApi::class.java)
                .getDialPreviews("1",protoId, code, formatTime.toString(), md5,AppSecurityParams.getAppKey(OSportApplciation.getContext()),AppSecurityParams.getAppVersion(OSportApplciation.getContext()).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AppLogger.log("请求表盘预览图返回的数据：" + it)
                    val prefabDialList = it.data
                    val builder = StringBuilder()
                    // All previews go into one DialDesign directory under Constants.SDPATH, which
                    // is created on first use.
                    builder.append(Constants.SDPATH).append(File.separator).append("DialDesign")

                    var dicPath = builder.toString()

                    if(!FileUtils.exists(dicPath)){
                        FileUtils.createDirectory(dicPath)
                    }
                    // Each id must contain ID_ followed by at least ten characters; the characters
                    // at positions 2 to 9 after it are read as hex. Example: ID_ab0000001Fcd gives
                    // 0000001F, which is 31, so the file is DialDesign/31.JPEG.
                    val dialList = prefabDialList?.map { data ->
                        val d =  data.id?.split("ID_")?.get(1)?.substring(2, 10)
                        val dldi =  d?.toLong(16)
                        val fileName = StringBuilder(dicPath).append(File.separator)
                                .append(dldi)
                                .append(".JPEG")
                                .toString()

                        // Glide loads asynchronously, so the bean below is built before the file
                        // exists. A failed download leaves no file, which getDialItems later
                        // treats as a reason to download again.
                        Glide.with(OSportApplciation.getContext())
                                .asFile()
                                .load(data.dialPreviewPath)
                                .listener(object : RequestListener<File> {
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                                        AppLogger.v("表盘预览图保存失败：" + fileName)
                                        // Returning false lets Glide carry on with its normal
                                        // failure handling.
                                        return false
                                    }

                                    override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        //成功的时候缓存之后不需要返回资源
                                        resource?.run {
                                            val destFile = File(fileName)
                                            FileUtils.copyFile(this, destFile)
                                            AppLogger.v("表盘预览图保存成功：" + destFile.absolutePath)
                                        }
                                        // Returning true tells Glide the result was handled, so no
                                        // target receives it.
                                        return true
                                    }
                                })
                                .preload()

                        // The bean id is the decoded number as a string, which getDialItems
                        // compares with dialId.toString().
                        PrefabDialBean(dldi.toString(), data.adapterID, data.dialName, data.dialSize, data.dialPreviewPath, fileName,data.appDescribe)
                    }

                    AppLogger.log("转换本地数据  $dialList")
                    // Old rows are deleted even when the new list is null or empty, so such a
                    // response clears the table.
                    PrefabDialBean().deleteAll()

                    // The size check keeps DialSaveFunction from calling first() on an empty list.
                    if (dialList != null && dialList.size > 0) {
                        // Uses the Realm configuration registered for PrefabDialBean and falls
                        // back to the default instance.
                        val realm= RealmConfigStore.fetchConfiguration(PrefabDialBean::class.java)?.let {
                            Realm.getInstance(it)
                        } ?: Realm.getDefaultInstance()
                        realm.transaction(DialSaveFunction(dialList))
                    }

                    // The view gets the new list, which may be null when the response carried no
                    // data.
                    mView.showPrefabDials(dialList)
                },
                        PreviewErrorConsumer,
                        CompleteAction)
    }


    override fun onDestroy() {
    }


}
