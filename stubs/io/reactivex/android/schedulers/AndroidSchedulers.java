// Stand-in for RxAndroid's AndroidSchedulers (Maven Central has it only as an Android archive): a scheduler that runs its work on the main looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    public static Scheduler mainThread() { return MAIN_THREAD; }
}
