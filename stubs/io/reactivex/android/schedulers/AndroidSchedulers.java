// Stand-in for RxAndroid's AndroidSchedulers (Maven Central has it only as an Android archive): a scheduler that runs its work on the main looper, delayed work after its delay.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = new Scheduler() {
        @Override
        public Worker createWorker() { return new MainWorker(); }
    };

    public static Scheduler mainThread() { return MAIN_THREAD; }

    private static final class MainWorker extends Scheduler.Worker {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) return Disposables.disposed();
            Runnable task = () -> { if (!disposed) run.run(); };
            handler.postDelayed(task, unit.toMillis(delay));
            return Disposables.fromRunnable(() -> handler.removeCallbacks(task));
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public boolean isDisposed() { return disposed; }
    }
}
