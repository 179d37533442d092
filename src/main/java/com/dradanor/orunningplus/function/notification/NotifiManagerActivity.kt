/*
 * Shows one on/off row per notification source (calls, SMS, a set of chat and social apps, and an
 * "other" entry) and keeps each row's state in Realm as NotificationBean records matched by
 * package name. initInfo loads every stored bean into notifications, and initData then builds the
 * rows, reading each state through isPkgEnabled, which treats a package with no record as on.
 * setPkgEnabled replaces one package's record and its in-memory bean, then refreshes the
 * select-all label. The select-all label flips every row at once through each row's switch
 * function. initView also colors the toolbar, label, back icon and background from the current
 * theme.
 */
package com.dradanor.orunningplus.function.notification

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.AppLogger
import app.config.util.AppSecurityParams
import app.config.util.ResourceHelper
import app.config.util.ThemeHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.NotificationBean
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.function.main.settings.SettingsAdapter
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.query

import com.vicpin.krealmextensions.save
import kotlinx.android.synthetic.main.activity_notifi_manager.*


class NotifiManagerActivity : BaseActivity() {
  // Replaced by a new thread and started on every select-all click; the field keeps only the
  // latest one.
  var syncThread: Thread? = null
  // Assigned in initView; initData and setPkgEnabled read it, so calling either one before
  // initView throws UninitializedPropertyAccessException.
  lateinit var settingsAdapter: SettingsAdapter
  // In-memory copy of the stored beans, empty until initInfo runs; setPkgEnabled keeps it in step
  // with Realm by swapping the bean at the same index.
  private var notifications: MutableList<NotificationBean> = mutableListOf()
  // Read only in initData, where it picks which app fills row 13.
  internal val appId = AppSecurityParams.instance.getAppId(OSportApplciation.instance.getContext())

  // Acts only when findBeanByPkg finds a stored bean for pck; with no record, nothing is saved and
  // the label is left alone.
  fun setPkgEnabled(check: Boolean, pck: String) {
    var bean = findBeanByPkg(pck)
    bean?.let {
      // remove the stored record of this package before saving the new state
      it.delete { equalTo("pkg", pck) }
      AppLogger.instance.log("通知开关改变  $check  $pck    ")
      // The new bean takes the old one's position in the list, so the order is kept, and it is
      // then written to Realm.
      val beanNew = NotificationBean(pck, check)
      val index = notifications.indexOf(bean)
      notifications[index] = beanNew
      beanNew.save()
      val items = settingsAdapter.data
      // The label is recomputed only when there is a stored bean for every row; for example, 15
      // rows with 14 stored beans leave it unchanged.
      if (notifications.isNotEmpty() && notifications.size == items.size) {
        // return inside the inline forEach leaves setPkgEnabled itself, so the first closed bean
        // sets "all on" and stops; only when every bean is open does the label end as "all off".
        notifications.forEach { it0 ->
          if (it0.isOpen == false) {
            ttv_selectAll.text = getString(R.string.notification_all_on)
            return
          }
          ttv_selectAll.text = getString(R.string.notification_all_off)

        }
      }
    }

  }

  // Substring match, not equality: returns the first bean whose pkg contains s, so a stored
  // "com.tencent.mmx" would also match "com.tencent.mm". Returns null when nothing matches or pkg
  // is null.
  fun findBeanByPkg(s: String): NotificationBean? {
    notifications.forEach { bean: NotificationBean ->
      if (bean.pkg?.contains(s) == true)
        return bean
    }
    return null
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_notifi_manager
  }

  override fun initInfo() {
    // The empty query block loads every stored NotificationBean.
    notifications = NotificationBean().query { }.toMutableList()
  }

  override fun initView() {
    initToolbar(this.getString(R.string.settings_notifi), true)


    val items = ArrayList<SettingItem>()
    settingsAdapter =
      SettingsAdapter(R.layout.item_settings, items)
    settingsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
    rv_notifi.layoutManager = LinearLayoutManager(this)
    // Row taps do nothing; state changes come from the row switches and the select-all label.
    settingsAdapter.onItemClickListener =
      BaseQuickAdapter.OnItemClickListener { _, _, _ ->
      }
    rv_notifi.adapter = settingsAdapter
    ttv_selectAll.setOnClickListener {
      // The label names the action it performs, so text equal to "all on" means everything is
      // being turned on and sync is true.
      val sync = ttv_selectAll.text == getString(R.string.notification_all_on)
      syncThread = Thread(Runnable {
        run {
        }
      })
      syncThread?.start()
      if (sync)
        ttv_selectAll.text = getString(R.string.notification_all_off)
      else
        ttv_selectAll.text = getString(R.string.notification_all_on)
      val items = settingsAdapter.data
      // The as? cast leaves a row whose function is not a one-argument function with only its
      // isEnable changed.
      items.forEach {
        it.isEnable = sync
        (it.function as? (Boolean) -> Any?)?.invoke(sync)
      }
      // Each row's switch function stores its new state, as a tap on that switch does.
      settingsAdapter.setNewData(items)

    }
    // Theme colors are applied only when a global text color is set; empty color strings fall back
    // to white, and other strings go through Color.parseColor.
    if (getThemeColor()?.getGlobalTextColor() != null) {

      val isSculitu = ThemeHelper.instance.isDefaultStyle()
      // The toolbar background and title are recolored unless the theme is named "white" and the
      // default style is active.
      if ((getThemeColor()?.themeName != "white" || !isSculitu)) {
        toolbar.setBackgroundColor(
          if (getThemeColor()?.getNavBackColor() == "" || TextUtils.isEmpty(
              getThemeColor()?.getNavBackColor()
            )
          ) getColor(R.color.white) else Color.parseColor(
            getThemeColor()?.getNavBackColor()
          )
        )

        // The outer check already rules out null, so this test is true only for an empty string,
        // which gives white.
        toolbar_title.setTextColor(
          if (getThemeColor()?.getGlobalTextColor() == "" && TextUtils.isEmpty(
              getThemeColor()?.getGlobalTextColor()
            )
          ) getColor(R.color.white) else Color.parseColor(
            getThemeColor()?.getGlobalTextColor()
          )
        )
      }
      ttv_selectAll.setTextColor(
        if (getThemeColor()?.getGlobalTextColor() == "" && TextUtils.isEmpty(
            getThemeColor()?.getGlobalTextColor()
          )
        ) getColor(R.color.white) else Color.parseColor(
          getThemeColor()?.getGlobalTextColor()
        )
      )


      // Exactly two background entries give a left-to-right gradient. Otherwise only the first
      // entry is used, and a null list gives white because get(0) through ?. yields null.
      if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
        val colors = kotlin.IntArray(2)
        colors[0] =
          if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) getColor(R.color.white) else Color.parseColor(
            getBackGroundColorLists()?.get(0)
          )
        colors[1] =
          if (getBackGroundColorLists()?.get(1) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(1))) getColor(R.color.white) else Color.parseColor(
            getBackGroundColorLists()?.get(1)
          )
        val bgk = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        ll_notigi_bgk.background = bgk
      } else {
        ll_notigi_bgk.setBackgroundColor(
          if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) getColor(R.color.white) else Color.parseColor(
            getBackGroundColorLists()?.get(0)
          )
        )
      }
    }

      // The back icon is tinted only for themes other than "white" that set a nav image color.
      if (getThemeColor()?.getNavImageColor() != null&&getThemeColor()?.themeName!="white")
      iv_back.setColorFilter(
        if (getThemeColor()?.getNavImageColor() == "" && TextUtils.isEmpty(
            getThemeColor()?.getNavImageColor()
          )
        ) getColor(R.color.white) else Color.parseColor(getThemeColor()?.getNavImageColor())
      )
    iv_back.setOnClickListener { finish() }

  }

  override fun initData() {
    // Slots 0 to 14 hold the rows in display order. The number passed to each
    // NotifiAppSwitchHandler differs from the slot, e.g. calls use 8 and LinkedIn uses 0. Calls
    // and SMS are matched by the package that resolves ACTION_DIAL or an smsto ACTION_SENDTO
    // intent, falling back to the action string when nothing resolves, so their key follows the
    // device's default dialer or messaging app.
    val setting = arrayOfNulls<SettingItem>(15)

    // 来电
    setting[0] = SettingItem(
      R.mipmap.notifi_ble_calls,
      ResourceHelper.instance.getString(R.string.notification_call),
      true, isPkgEnabled(
        OSportApplciation.instance.getContext().packageManager.resolveActivity(
          Intent(Intent.ACTION_DIAL),
          0
        )?.activityInfo?.packageName ?: Intent.ACTION_DIAL
      ),
      NotifiAppSwitchHandler(8, this)


    )
    // 短信
    setting[1] = SettingItem(R.mipmap.notifi_ble_sms,
      ResourceHelper.instance.getString(R.string.notification_sms),
      true, isPkgEnabled(OSportApplciation.instance.getContext().packageManager.resolveActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:10086")),
        0
      )?.activityInfo?.packageName ?: Intent.ACTION_SENDTO),
      NotifiAppSwitchHandler(9, this)

    )
    //  QQ
    setting[2] = SettingItem(R.mipmap.notifi_ble_qq,
      ResourceHelper.instance.getString(R.string.notification_qq),
      true, isPkgEnabled("com.tencent.mobileqq"),
      NotifiAppSwitchHandler(10, this)

    )
    //  微信
    setting[3] = SettingItem(R.mipmap.notifi_ble_wechat,
      ResourceHelper.instance.getString(R.string.notification_wechat),
      true, isPkgEnabled("com.tencent.mm"),
      NotifiAppSwitchHandler(11, this)

    )
    // facebook
    setting[4] = SettingItem(R.mipmap.notifi_ble_facebook,
      ResourceHelper.instance.getString(R.string.notification_facebook),
      true, isPkgEnabled("com.facebook.katana"),
      NotifiAppSwitchHandler(12, this)


    )
    //  messenger
    setting[5] = SettingItem(R.mipmap.notifi_ble_messenger,
      ResourceHelper.instance.getString(R.string.notification_messenger),
      true, isPkgEnabled("com.facebook.orca"),
      NotifiAppSwitchHandler(13, this)

    )
    //  twitter
    setting[6] = SettingItem(R.mipmap.notifi_ble_twitter,
      ResourceHelper.instance.getString(R.string.notification_twitter),
      true, isPkgEnabled("com.twitter.android"),
      NotifiAppSwitchHandler(14, this)


    )
    //  whatsapp
    setting[7] = SettingItem(R.mipmap.notifi_ble_whatsapp,
      ResourceHelper.instance.getString(R.string.notification_whatsapp),
      true, isPkgEnabled("com.whatsapp"),
      NotifiAppSwitchHandler(15, this)


    )
    //  instagram
    setting[8] = SettingItem(R.mipmap.notifi_ble_instagram,
      ResourceHelper.instance.getString(R.string.notification_instagram),
      true, isPkgEnabled("com.instagram.android"),
      NotifiAppSwitchHandler(16, this)

    )
    //  linkedin
    setting[9] = SettingItem(R.mipmap.notifi_ble_linkedin,
      ResourceHelper.instance.getString(R.string.notification_linked),
      true, isPkgEnabled("com.linkedin.android"),
      NotifiAppSwitchHandler(0, this)


    )
    //  line
    setting[10] = SettingItem(R.mipmap.notifi_ble_line,
      ResourceHelper.instance.getString(R.string.notification_line),
      true, isPkgEnabled("jp.naver.line.android"),
      NotifiAppSwitchHandler(1, this)


    )
    //  viber
    setting[11] = SettingItem(R.mipmap.notifi_ble_viber,
      ResourceHelper.instance.getString(R.string.notification_viber),
      true, isPkgEnabled("com.viber.voip"),
      NotifiAppSwitchHandler(2, this)


    )
    //  skype
    setting[12] = SettingItem(R.mipmap.notifi_ble_skype,
      ResourceHelper.instance.getString(R.string.notification_skype),
      true, isPkgEnabled("com.skype.raider"),
      NotifiAppSwitchHandler(3, this)

    )
    // outlook / telegram
    setting[13] = when (appId) {
      "com.dradanor.gojiactive" -> SettingItem(R.mipmap.notifi_ble_outlook,
        ResourceHelper.instance.getString(R.string.notification_outlook),
        true, isPkgEnabled("com.microsoft.office.outlook"),
        NotifiAppSwitchHandler(6, this)

      )
      else -> {
        // The else block's value is its last expression, so for any other app id row 13 holds the
        // Telegram item built below.
        SettingItem(R.mipmap.notifi_ble_outlook,
          ResourceHelper.instance.getString(R.string.notification_outlook),
          true, isPkgEnabled("com.microsoft.office.outlook"),
          NotifiAppSwitchHandler(4, this)

        )
        SettingItem(R.mipmap.notifi_telegram,
          ResourceHelper.instance.getString(R.string.notification_telegram),
          true, isPkgEnabled("org.telegram.messenger.web"),
          NotifiAppSwitchHandler(5, this)

        )
      }
    }
    // 其他APP
    setting[14] = SettingItem(R.mipmap.notifi_ble_other,
      ResourceHelper.instance.getString(R.string.notification_other),
      true, isPkgEnabled("APP_PACKAGE_OTHEER"),
      NotifiAppSwitchHandler(7, this)

    )

    // Every slot is filled above, so filterNotNull only turns the array into a list of non-null
    // items.
    settingsAdapter.setNewData(setting.filterNotNull())
    // The label shows the opposite of the current state: all rows enabled gives "all off", and a
    // single disabled row gives "all on".
    var isAllOn = true
    for (settingItem in settingsAdapter.data) {
      if (!settingItem.isEnable) {
        isAllOn = false
        break
      }
    }
    if (isAllOn)
      ttv_selectAll.text = getString(R.string.notification_all_off)
    else
      ttv_selectAll.text = getString(R.string.notification_all_on)

  }

  // Packages without a stored bean count as enabled, so with no stored beans every row starts on.
  fun isPkgEnabled(pck: String): Boolean {
    val bean = findBeanByPkg(pck)
    return bean?.isOpen ?: true
  }

  override fun onClick(v: View) {

  }

}
