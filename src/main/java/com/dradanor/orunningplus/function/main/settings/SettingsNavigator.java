/*
 * Starts a settings activity from the stored context when called as a no-argument Kotlin function,
 * then returns Unit. Mode 0 opens the display screen and mode 3 the gesture screen. Modes 1 and 2
 * open the same reminder screen, differing only in the "RemindType" extra. Negative modes throw as
 * well.
 */
package com.dradanor.orunningplus.function.main.settings;

import android.content.Context;
import android.content.Intent;

import com.dradanor.orunningplus.function.advanced.GestureActivity;
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.orunningplus.function.display.DisplaySetActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each mode opens one settings screen from context. Modes above 3 throw.
 */
public final class SettingsNavigator extends Lambda implements Function0 {
    public final int mode;
    /**
     * Used both to build each Intent and to start it.
     */
    public final Context context;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    } else {
                        Intent intent = new Intent(this.context, GestureActivity.class);
                        this.context.startActivity(intent);
                        return Unit.INSTANCE;
                    }
                } else {
                    Intent intent = new Intent(this.context, ReminderSetActivity.class);
                    // Same screen as mode 1, told apart only by this extra, 3 here and 0 there.
                    intent.putExtra("RemindType", 3);
                    this.context.startActivity(intent);
                    return Unit.INSTANCE;
                }
            } else {
                Intent intent = new Intent(this.context, ReminderSetActivity.class);
                intent.putExtra("RemindType", 0);
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            }
        } else {
            this.context.startActivity(new Intent(this.context, DisplaySetActivity.class));
            return Unit.INSTANCE;
        }
    }

    public SettingsNavigator(int mode, Context context) {
        // Declares an arity of zero for the Kotlin function type.
        super(0);
        this.mode = mode;
        this.context = context;
    }
}
