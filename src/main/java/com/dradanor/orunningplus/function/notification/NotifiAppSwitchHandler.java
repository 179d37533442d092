/*
 * Passes a switch's Boolean to NotifiManagerActivity.setPkgEnabled, together with one package name
 * chosen by mode. Most modes pass a fixed package string. Modes 8 and 9 instead ask the package
 * manager which app handles dialing or sending an SMS and pass that app's package, falling back to
 * the intent's action string. The activity holds any resulting state, and this class only forwards
 * the flag and the name. The Boolean is unboxed, so a null obj throws NullPointerException.
 */
package com.dradanor.orunningplus.function.notification;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dradanor.orunningplus.OSportApplciation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Each mode from 0 to 16 toggles notifications for one fixed package. obj must be a Boolean, and
 * any other mode throws.
 */
public final class NotifiAppSwitchHandler extends Lambda implements Function1 {
    // selects the app whose notification switch is toggled
    public final int mode;
    /**
     * Target of every setPkgEnabled call. The handler keeps this reference for as long as it
     * lives.
     */
    public final NotifiManagerActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // In every case the flag is the first argument and the package name the second, and each
        // case makes exactly one setPkgEnabled call.
        switch (this.mode) {
            case 0:
                // Example: mode 0 with obj Boolean.TRUE calls setPkgEnabled(true, ...) once and
                // returns Unit.
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.linkedin.android");
                return Unit.INSTANCE;
            case 1:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "jp.naver.line.android");
                return Unit.INSTANCE;
            case 2:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.viber.voip");
                return Unit.INSTANCE;
            case 3:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.skype.raider");
                return Unit.INSTANCE;
            case 4:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.microsoft.office.outlook");
                return Unit.INSTANCE;
            case 5:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "org.telegram.messenger.web");
                return Unit.INSTANCE;
            case 6:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.microsoft.office.outlook");
                return Unit.INSTANCE;
            case 7:
                // A literal key is passed here in the slot that other cases fill with a real
                // package name.
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "APP_PACKAGE_OTHEER");
                return Unit.INSTANCE;
            case 8: {
                // default dialer package, the action string when none resolves
                NotifiManagerActivity notifiManagerActivity = this.activity;
                String packageName = "android.intent.action.DIAL";
                // Only the action is set, with no data, so any activity declaring the dial action
                // can match.
                Intent intent = new Intent(packageName);
                // With no default app set, this may resolve to the system chooser rather than an
                // app, and that package is then stored.
                ResolveInfo resolveActivity = OSportApplciation.Companion.getContext().getPackageManager().resolveActivity(intent, 0);
                // resolveActivity returns null when no activity handles the intent, and
                // packageName then keeps the action string.
                if (resolveActivity != null) {
                    String resolvedPackage = resolveActivity.activityInfo.packageName;
                    packageName = resolvedPackage;
                }
                // Unboxing happens only here, after the lookup, so a null obj still runs the
                // package manager query before it throws.
                notifiManagerActivity.setPkgEnabled(((Boolean)obj).booleanValue(), packageName);
                return Unit.INSTANCE;
            }
            case 9: {
                // default SMS app package, the action string when none resolves
                NotifiManagerActivity notifiManagerActivity = this.activity;
                // The intent is only resolved, never sent, so the recipient in the URI only serves
                // to match SMS handlers.
                Uri smsUri = Uri.parse("smsto:10086");
                String packageName = "android.intent.action.SENDTO";
                // The URI gives the intent a scheme, so only handlers registered for that scheme
                // with this action are considered.
                Intent intent = new Intent(packageName, smsUri);
                ResolveInfo resolveActivity = OSportApplciation.Companion.getContext().getPackageManager().resolveActivity(intent, 0);
                if (resolveActivity != null) {
                    String resolvedPackage = resolveActivity.activityInfo.packageName;
                    packageName = resolvedPackage;
                }
                // As in mode 8, the resolved package replaces the action string only when a match
                // was found.
                notifiManagerActivity.setPkgEnabled(((Boolean)obj).booleanValue(), packageName);
                return Unit.INSTANCE;
            }
            case 10:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.tencent.mobileqq");
                return Unit.INSTANCE;
            case 11:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.tencent.mm");
                return Unit.INSTANCE;
            case 12:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.facebook.katana");
                return Unit.INSTANCE;
            case 13:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.facebook.orca");
                return Unit.INSTANCE;
            case 14:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.twitter.android");
                return Unit.INSTANCE;
            case 15:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.whatsapp");
                return Unit.INSTANCE;
            case 16:
                this.activity.setPkgEnabled(((Boolean)obj).booleanValue(), "com.instagram.android");
                return Unit.INSTANCE;
            default:
                // throw null raises NullPointerException, and nothing reaches the activity first.
                throw null;
        }
    }

    /**
     * The mode is not checked here. An unsupported value is only caught when invoke runs.
     */
    public NotifiAppSwitchHandler(int mode, NotifiManagerActivity activity) {
        // Arity 1 matches Function1.
        super(1);
        this.mode = mode;
        this.activity = activity;
    }
}
