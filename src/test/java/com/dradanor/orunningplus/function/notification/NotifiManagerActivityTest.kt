/*
 * Checks the notification switch list against the NotificationBean records in Realm. The fifteen
 * rows come in a fixed app order, pkgs gives the package each row stores under, and stored reads
 * all records as a package-to-state map. A row without a record is expected to show on and to
 * leave the records untouched when tapped, and the select-all label to read All off once all
 * fifteen records are on or select-all has turned every switch on.
 */
package com.dradanor.orunningplus.function.notification

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.bean.NotificationBean
import com.suke.widget.SwitchButton
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotifiManagerActivityTest {
    // The rows' packages in list order; calls and SMS fall back to the intent actions when no app resolves.
    private val pkgs = listOf("android.intent.action.DIAL", "android.intent.action.SENDTO", "com.tencent.mobileqq",
        "com.tencent.mm", "com.facebook.katana", "com.facebook.orca", "com.twitter.android", "com.whatsapp",
        "com.instagram.android", "com.linkedin.android", "jp.naver.line.android", "com.viber.voip", "com.skype.raider",
        "org.telegram.messenger.web", "APP_PACKAGE_OTHEER")

    private fun start() = Robolectric.buildActivity(NotifiManagerActivity::class.java).setup().get()
    private fun NotifiManagerActivity.rows() = findViewById<RecyclerView>(R.id.rv_notifi)
    private fun NotifiManagerActivity.switch(i: Int) = rows().getChildAt(i).findViewById<SwitchButton>(R.id.sb_item)
    private fun NotifiManagerActivity.label() = findViewById<TextView>(R.id.ttv_selectAll).text.toString()
    /**
     * associate keeps the last record for a package, so this map shows one state per package
     * whatever the record count.
     */
    private fun stored() = NotificationBean().queryAll().associate { it.pkg to it.isOpen }

    @Test
    fun listsTheAppsWithTheirStoredState() {
        NotificationBean("com.whatsapp", false).save()
        val act = start()
        val titles = (0 until act.rows().childCount).map { act.rows().getChildAt(it).findViewById<TextView>(R.id.tv_settings_title).text.toString() }
        assertEquals(listOf("Calls", "SMS", "QQ", "WeChat", "Facebook", "Messenger", "Twitter", "WhatsApp", "Instagram",
            "LinkedIn", "Line", "Viber", "Skype", "Telegram", "Other apps"), titles)
        // Index 7 is WhatsApp, the only record, saved off; the fourteen rows without a record show
        // on.
        assertEquals(List(15) { it != 7 }, (0 until 15).map { act.switch(it).isChecked })
        assertEquals("All on", act.label())
    }

    @Test
    fun aSwitchReplacesItsStoredRecordAndTheLabelFollows() {
        // Every package gets a record, all on except WhatsApp.
        pkgs.forEach { NotificationBean(it, it != "com.whatsapp").save() }
        val act = start()
        assertEquals("All on", act.label())
        // Turning WhatsApp on leaves all fifteen records on, so the label switches to All off.
        act.switch(7).performClick()
        assertEquals(pkgs.associateWith { true }, stored())
        assertEquals("All off", act.label())
        act.switch(2).performClick()
        assertEquals(false, stored()["com.tencent.mobileqq"])
        assertEquals("All on", act.label())
    }

    @Test
    fun aPackageWithoutARecordChangesNothing() {
        NotificationBean("com.whatsapp", false).save()
        val act = start()
        // QQ has no record here: the tap adds none and leaves WhatsApp's record as it was.
        act.switch(2).performClick()
        assertEquals(mapOf("com.whatsapp" to false), stored())
        // One record for fifteen rows: the label is left as it was.
        act.switch(7).performClick()
        assertEquals(mapOf("com.whatsapp" to true), stored())
        assertEquals("All on", act.label())
    }

    @Test
    fun selectAllFlipsEverySwitchAndItsStoredRecord() {
        NotificationBean("com.whatsapp", false).save()
        val act = start()
        val selectAll = act.findViewById<TextView>(R.id.ttv_selectAll)
        // With the one record off, the first tap turns every switch and the record on; the second
        // turns them all off.
        selectAll.performClick()
        assertEquals("All off", act.label())
        assertEquals(List(15) { true }, (0 until 15).map { act.switch(it).isChecked })
        assertEquals(mapOf("com.whatsapp" to true), stored())
        selectAll.performClick()
        assertEquals("All on", act.label())
        assertEquals(List(15) { false }, (0 until 15).map { act.switch(it).isChecked })
        assertEquals(mapOf("com.whatsapp" to false), stored())
    }
}
