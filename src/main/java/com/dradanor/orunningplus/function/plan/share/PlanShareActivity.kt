/*
 * Builds a shareable summary card for a running plan and lets the user share it as an image.
 * initView does all the work: it colours the toolbar and card from the active theme, and fills in
 * the avatar, name, plan text and a day figure from stored preferences. It then totals sport
 * records up to a computed end date. Two grid pickers, one for backgrounds and one for text
 * colour, track their selection in bgIndex and dataColorIndex and restyle the card's views. The
 * first background cell opens an image picker with request code 188, and onActivityResult decodes
 * the returned file into the card background.
 */
package com.dradanor.orunningplus.function.plan.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.device.DeviceHolder
import app.config.util.AppSecurityParams
import app.util.AppLogger
import app.config.util.ActionHelper
import app.config.util.TimeUtils as DateUtils
import app.config.utils.ImageEngine
import app.config.util.PreferenceHelper
import app.config.utils.ThemeConfig
import b.s.a.a.p0
import b.s.a.a.q0

import com.bumptech.glide.Glide
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ItemSelectBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.UserInfo
import com.vicpin.krealmextensions.query

import kotlinx.android.synthetic.main.activity_plan_share.*

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the running totals summed in initView and the selection state of the two pickers; onClick,
 * initInfo and initData have empty bodies, so initView carries all setup.
 */
class PlanShareActivity : BaseActivity() {
    /**
     * Starts at zero and grows with += over the sport records in initView; it is later shown
     * divided by 60 with integer division.
     */
    private var totalSportTime: Int = 0
    private var totalCalories = 0f
    private var totalDistance = 0f
    /**
     * Read once when the activity object is constructed, so later changes to the user info are not
     * seen by this screen.
     */
    private var userInfo: UserInfo = DeviceHolder.instance.getUserInfo()
    /**
     * initView always replaces this default with one of three strings, because its if/else chain
     * covers every stored goal value.
     */
    private var planContent: String = OSportApplciation.getContext().resources.getString(R.string.plan_beginner_content)

    /**
     * Indexes list_share, where position 0 is the album cell, so 1 selects the first stock
     * background.
     */
    private var bgIndex = 1//默认选中第一张背景
    /**
     * Indexes list_data_color; in the picker listener, position 1 turns the card text black and
     * any other position turns it white.
     */
    private var dataColorIndex = 0//默认白色文字

    /**
     * Read at construction; the value 1 makes initView convert the distance total to miles before
     * display.
     */
    private val unit_now = PreferenceHelper.getInt("CURR_UNIT", 0)

    override fun onClick(v: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_share
    }

    override fun initInfo() {

    }

    override fun initView() {
        val title = OSportApplciation.getContext().resources.getString(R.string.today_str_share);
        initToolbar(title, true)
        // Every card text view starts white, matching the colours the data-colour listener applies
        // for any position other than 1.
        user_name_tv.setTextColor(Color.WHITE)
        tv_plan_content.setTextColor(Color.WHITE)
        tv_plan_share_date.setTextColor(Color.WHITE)
        tv_plan_share_date_string.setTextColor(Color.WHITE)
        distance_tv.setTextColor(Color.WHITE)
        distance_num_tv.setTextColor(Color.WHITE)
        calorie_tv.setTextColor(Color.WHITE)
        calorie_num_tv.setTextColor(Color.WHITE)
        total_time_tv.setTextColor(Color.WHITE)
        total_time_num_tv.setTextColor(Color.WHITE)


        // The theme block runs only when the theme defines a global text colour; the toolbar
        // recolouring inside it is skipped only for a theme named "white" while ThemeConfig is
        // enabled.
        if (getThemeColor()?.globalTextColor != null) {
            val colorInfos = ThemeConfig.instance.enabled
            if (getThemeColor()?.themeName != "white" || !colorInfos) {
                // A null or empty colour string falls back to R.color.white; any other string goes
                // to Color.parseColor, which throws IllegalArgumentException on a value it cannot
                // parse.
                toolbar.setBackgroundColor(if (getThemeColor()?.navBackColor == "" || TextUtils.isEmpty(getThemeColor()?.navBackColor)) resources.getColor(R.color.white) else Color.parseColor(getThemeColor()?.navBackColor))
                toolbar_title.setTextColor(if (getThemeColor()?.globalTextColor == "" && TextUtils.isEmpty(getThemeColor()?.globalTextColor)) resources.getColor(R.color.white) else Color.parseColor(getThemeColor()?.globalTextColor))
                iv_back.setColorFilter(if (getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(getThemeColor()?.navImageColor)) resources.getColor(R.color.white) else Color.parseColor(getThemeColor()?.navImageColor))
                iv_right.setColorFilter(if (getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(getThemeColor()?.navImageColor)) resources.getColor(R.color.white) else Color.parseColor(getThemeColor()?.navImageColor))
            }

            tv_bg_string.setTextColor(AppSecurityParams.colorOf(getThemeColor()?.globalTextColor))
            tv_data_color_string.setTextColor(AppSecurityParams.colorOf(getThemeColor()?.globalTextColor))

            // Exactly two theme background colours give a left-to-right gradient on the card;
            // otherwise the first colour is used as a plain fill, provided the global text colour
            // is non-empty.
            if (getBackGroundColorLists()?.size == 2) {//是否有渐变色
                val gradientDrawable =
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(AppSecurityParams.colorOf(getBackGroundColorLists()?.get(0)), AppSecurityParams.colorOf(getBackGroundColorLists()?.get(1))))
                ll_plan_share.background = gradientDrawable
            } else {
                if (getThemeColor()?.globalTextColor != "") {
                    ll_plan_share.setBackgroundColor(AppSecurityParams.colorOf(getBackGroundColorLists()?.get(0)))
                }
            }
        }
        // This second pass tints the back icon for any theme not named "white", whether or not
        // ThemeConfig is enabled.
        if (getThemeColor()?.navImageColor != null) {
            if (getThemeColor()?.themeName != "white") {
                iv_back.setColorFilter(if (getThemeColor()?.navImageColor == "" && TextUtils.isEmpty(getThemeColor()?.navImageColor)) resources.getColor(R.color.white) else Color.parseColor(getThemeColor()?.navImageColor))
            }
        }

        // The avatar and name are set only when non-null; otherwise the layout's own defaults stay
        // visible.
        if (userInfo.iconPath != null) {
            Glide.with(this).load(userInfo.iconPath).into(sport_user_image)
        }

        if (userInfo.name != null) {
            user_name_tv.setText(userInfo.name)
        }

        // The goal value 0 picks beginner content 1, 1 picks beginner content 2, and any other
        // value, negative ones included, picks the competitive text.
        val select_weeks_km_goals = PreferenceHelper.getInt("select_weeks_km_goals", 0)
        if (select_weeks_km_goals == 0) {
            planContent = OSportApplciation.getContext().resources.getString(R.string.plan_beginner_content1)
        } else if (select_weeks_km_goals == 1) {
            planContent = OSportApplciation.getContext().resources.getString(R.string.plan_beginner_content2)
        } else {
            planContent = OSportApplciation.getContext().resources.getString(R.string.plan_competitive_content1)
        }
        tv_plan_content.setText(planContent)
        //判断是第几示例的计划
        DateUtils.daysBetween(DateUtils.parse(PreferenceHelper.getLong("training_start_time", 0L)), Date())
        val startCalendar = Calendar.getInstance()
        startCalendar.time = DateUtils.parse(PreferenceHelper.getLong("training_start_time", 0L))
        startCalendar.firstDayOfWeek = Calendar.MONDAY
        // DAY_OF_WEEK keeps Calendar numbering (Sunday 1 to Saturday 7) regardless of
        // firstDayOfWeek, so a Wednesday start gives 4 and the label reads "4/24".
        val startDayOfWeek = startCalendar.get(Calendar.DAY_OF_WEEK)
        tv_plan_share_date.setText(startDayOfWeek.toString() + "/" + (28 - startDayOfWeek))
        //分享截图
        iv_right.visibility = View.VISIBLE
        // Debounce flag captured by the click lambda: a tap sets it, and a main-looper callback
        // clears it 1000 ms later, so taps within that second are ignored.
        var ifStopNow = false
        iv_right.setOnClickListener {
            if (ifStopNow) {
                return@setOnClickListener
            }
            ifStopNow = true
            // The layout must already be measured, since Bitmap.createBitmap rejects a zero width
            // or height.
            val bitmap: Bitmap = Bitmap.createBitmap(share_layout.measuredWidth, share_layout.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Drawing the view tree captures the current background and text colour choices
            // exactly as they appear on screen.
            share_layout.draw(canvas)
            ActionHelper.share(bitmap, this)
            // 开启一个Handler，打开点击事件
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // 打开界面，重置控件的是否能被点击的标参数
                    ifStopNow = false
                }
            }, 1000)

        }

        //背景选择回显
        var list_share = mutableListOf<ItemSelectBean>(ItemSelectBean(R.mipmap.share_camera_album, false),
                ItemSelectBean(R.mipmap.share_bg1_smoll, false),
                ItemSelectBean(R.mipmap.share_bg2_smoll, false),
                ItemSelectBean(R.mipmap.share_bg3_smoll, false),
                ItemSelectBean(R.mipmap.share_bg4_smoll, false),
                ItemSelectBean(R.mipmap.share_bg5_smoll, false),
                ItemSelectBean(R.mipmap.share_bg6_smoll, false),
                ItemSelectBean(R.mipmap.share_bg7_smoll, false),
                ItemSelectBean(R.mipmap.share_bg8_smoll, false),
                ItemSelectBean(R.mipmap.share_bg9_smoll, false));
        // Full-size backgrounds are in the same order as list_share's cells 1 to 9, so cell p maps
        // to bg[p - 1]; for example, cell 3 shows share_bg3.
        val bg: List<Int> = listOf(R.mipmap.share_bg1,
                R.mipmap.share_bg2,
                R.mipmap.share_bg3,
                R.mipmap.share_bg4,
                R.mipmap.share_bg5,
                R.mipmap.share_bg6,
                R.mipmap.share_bg7,
                R.mipmap.share_bg8,
                R.mipmap.share_bg9,)
        // Handle item selection


        if (bgIndex == 0) {
            // Marks the default cell before the adapter is built, so the grid opens with the
            // current bgIndex highlighted.
            list_share[bgIndex].setSelected(true)
        } else {
            list_share[bgIndex].setSelected(true)
        }
        val adapter = PlanShareBgAdapter(R.layout.item_plan_share_bg, list_share)
        // With five columns, the ten cells form two rows: the album cell and four backgrounds,
        // then the last five backgrounds.
        rv_share_bg_select.layoutManager = GridLayoutManager(this, 5)
        rv_share_bg_select.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            // 根据position执行不同的操作
            when (position) {
                // Moves the highlight to the album cell and refreshes the grid before launching
                // the picker; the card image changes only later, in onActivityResult.
                0 -> {
                    AppLogger.log("点击自定义背景")
                    list_share[bgIndex].setSelected(false)
                    bgIndex = position
                    list_share[bgIndex].setSelected(true)
                    adapter.setNewData(list_share)

                    val picker = q0(this)
                    val selector = p0(picker, 1)
                    selector.a_4.r = 1
                    // 图片加载引擎单例
                    if (ImageEngine.instance == null) {
                        synchronized(ImageEngine::class.java) {
                            if (ImageEngine.instance == null) {
                                ImageEngine.instance = ImageEngine()
                            }
                        }
                    }
                    selector.d(ImageEngine.instance)
                    selector.a_4.s = 1
                    selector.a_4.F = 4
                    selector.a_4.q = 1
                    selector.a_4.u0_2 = true
                    selector.a_4.v0 = false
                    selector.a_4.w0 = false
                    selector.a_4.q0 = true
                    selector.e(".png")
                    selector.a_4.n0 = true
                    selector.a_4.W0 = 0.5f
                    selector.a_4.h1 = ""
                    selector.a_4.z0 = true
                    selector.a_4.o0 = true
                    selector.c(200, 200)
                    selector.a_4.H0 = true
                    selector.a_4.r0 = false
                    selector.a_4.A0 = true
                    selector.a_4.B0 = false
                    selector.a_4.F0 = true
                    selector.a_4.G0 = true
                    selector.f(false)
                    selector.a_4.K0 = true
                    selector.a_4.E = 100
                    selector.a_4.L0 = true
                    selector.a_4.I0 = true
                    selector.a_4.J0 = true
                    selector.a_4.N0 = false
                    selector.a(800, 800);
                    selector.g(800, 800);

                    // 188 is the value onActivityResult matches as requestCode to apply the chosen
                    // picture.
                    selector.b(188)

                }

                else -> {
                    // Tapping the already selected cell does nothing; otherwise the new cell is
                    // selected, the old one cleared (possibly the album cell), bgIndex updated and
                    // bg[position - 1] shown.
                    if (!list_share[position].getSelected()) {
                        list_share[position].setSelected(true)
                        list_share[bgIndex].setSelected(false)
                        bgIndex = position
                        adapter.setNewData(list_share)
                        share_bg_iv.setImageResource(
                                bg.get(position - 1)
                        )
                    }
                }
            }


        }
        //颜色选择回显
        var list_data_color = mutableListOf<ItemSelectBean>(ItemSelectBean(R.mipmap.share_blackdata, false),
                ItemSelectBean(R.mipmap.share_whitedata, false));

        // At startup dataColorIndex is 0, so the first colour cell is highlighted.
        if (dataColorIndex >= 0) {
            list_data_color[dataColorIndex].setSelected(true)
        }
        //默认白色文字选中
        val adapter2 = ShareDataColorAdapter(R.layout.item_plan_share_bg, list_data_color)
        rv_data_color_select.layoutManager = GridLayoutManager(this, 5)
        rv_data_color_select.adapter = adapter2
        adapter2.setOnItemClickListener { adapter, view, position ->
            // 根据position执行不同的操作
            if (!list_data_color[position].getSelected()) {
                list_data_color[position].setSelected(true)
                list_data_color[dataColorIndex].setSelected(false)
                dataColorIndex = position
                adapter2.setNewData(list_data_color)

                // Each of the ten card text views is switched together, keeping the card uniformly
                // coloured in the shared bitmap.
                if (position == 1) {//选中黑色文字
                    user_name_tv.setTextColor(Color.BLACK)
                    tv_plan_content.setTextColor(Color.BLACK)
                    tv_plan_share_date.setTextColor(Color.BLACK)
                    tv_plan_share_date_string.setTextColor(Color.BLACK)
                    distance_tv.setTextColor(Color.BLACK)
                    distance_num_tv.setTextColor(Color.BLACK)
                    calorie_tv.setTextColor(Color.BLACK)
                    calorie_num_tv.setTextColor(Color.BLACK)
                    total_time_tv.setTextColor(Color.BLACK)
                    total_time_num_tv.setTextColor(Color.BLACK)

                } else {
                    user_name_tv.setTextColor(Color.WHITE)
                    tv_plan_content.setTextColor(Color.WHITE)
                    tv_plan_share_date.setTextColor(Color.WHITE)
                    tv_plan_share_date_string.setTextColor(Color.WHITE)
                    distance_tv.setTextColor(Color.WHITE)
                    distance_num_tv.setTextColor(Color.WHITE)
                    calorie_tv.setTextColor(Color.WHITE)
                    calorie_num_tv.setTextColor(Color.WHITE)
                    total_time_tv.setTextColor(Color.WHITE)
                    total_time_num_tv.setTextColor(Color.WHITE)
                }

            }


        }
        // Overwritten below with the computed end of the plan range before it is used in the
        // query.
        var endDate = Date();
        OSportApplciation.getContext().resources.getString(R.string.kmdistanceunit)
        OSportApplciation.getContext().resources.getString(R.string.imdistanceunit)
        val nowCalendar = Calendar.getInstance()
        nowCalendar.time = DateUtils.parse(PreferenceHelper.getLong("training_start_time", 0L))
        nowCalendar.firstDayOfWeek = Calendar.MONDAY
        val dayOfWeek = nowCalendar.get(Calendar.DAY_OF_WEEK)
        // 计算与一周的第一天的差距
        val daysDelta = (nowCalendar.firstDayOfWeek - dayOfWeek - 7) % 7;
        // 回到本周的第一天
        nowCalendar.add(Calendar.DAY_OF_MONTH, daysDelta);
        // The range ends on the Monday three weeks after the start week's Monday, at the start
        // time's time of day. For example, a Wednesday start (DAY_OF_WEEK 4, MONDAY 2) moves back
        // 2 days to Monday, and a Sunday start (1) back 6 days, then forward 21 days.
        nowCalendar.add(Calendar.DAY_OF_MONTH, 21);
        endDate = nowCalendar.time


        // The query has no lower bound, so every stored SportBean dated before endDate adds to the
        // totals.
        val list_today_total = SportBean().query { lessThan("date", endDate) }
        for (bean in list_today_total) {
            // Each record's sportTime is truncated to Int before summing, so fractional parts are
            // dropped per record rather than on the total.
            totalSportTime += bean.sportTime.toInt()
            totalDistance += bean.distance
            totalCalories += bean.calories
            AppLogger.log("视图数据weeksports= $bean +${bean.sportTime.toInt()} ")
        }

        // 英制单位换算为英里
        if (unit_now == 1) {
            // Kilometres to miles; for example, a 10 km total becomes about 6.21.
            totalDistance *= 0.6213712f;
        }

        // Locale.US symbols force '.' as the separator whatever the device locale, and the pattern
        // gives two decimals; for example, 6.2137 shows as "6.21".
        val df = DecimalFormat("0.00")
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.decimalSeparator = '.'
        df.decimalFormatSymbols = symbols
        distance_num_tv.setText(df.format(totalDistance))
        val builder_x = StringBuilder()
        // Integer division drops the remainder; for example, a total of 125 shows as 2.
        builder_x.append(totalSportTime / 60)
        total_time_num_tv.setText(builder_x.toString())
        // Float.toString is used with no formatting, so a total of 250 shows as "250.0".
        calorie_num_tv.setText(totalCalories.toString())

    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored; for 188, only the first returned
        // item is used, and an empty list leaves the background unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                (188) -> {
                    val permissions = q0.a(data)
                    permissions.firstOrNull()?.let {
                        // decodeFile returns null when the file can't be decoded; the background then stays.
                        val bitmap = BitmapFactory.decodeFile(it.f)
                        if (bitmap != null) share_bg_iv.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }
}
