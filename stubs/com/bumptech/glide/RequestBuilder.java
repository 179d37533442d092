// Stand-in for Glide 4's RequestBuilder (not served on Maven Central): a path or http(s) address fetched off the main thread; x(view) is into(view).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class RequestBuilder<T> {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();
    private final Context context;
    private String model;
    private RequestListener<T> listener;

    RequestBuilder(Context context) { this.context = context; }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void preload() {
        fetch(file -> {
            if (listener != null) listener.onResourceReady((T) file, model, null, remote() ? DataSource.REMOTE : DataSource.LOCAL, true);
        });
    }

    public void into(ImageView view) {
        if (model == null) {
            view.setImageDrawable(null);
            return;
        }
        fetch(file -> view.setImageBitmap(BitmapFactory.decodeFile(file.getPath())));
    }

    private boolean remote() { return model != null && model.matches("(?i)https?://.*"); }

    /** Finds the file off the main thread, then hands it on (or reports the failure) on the main thread. */
    private void fetch(Consumer<File> onReady) {
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            try {
                File file = remote() ? download() : new File(model);
                if (!file.isFile()) throw new GlideException("No file at " + model);
                main.post(() -> onReady.accept(file));
            } catch (Exception e) {
                GlideException failure = e instanceof GlideException ? (GlideException) e : new GlideException("Load failed for " + model, e);
                main.post(() -> {
                    if (listener != null) listener.onLoadFailed(failure, model, null, true);
                });
            }
        });
    }

    /** Downloads the address into the cache folder (through a file of its own, so loads of one address at once don't meet). */
    private File download() throws Exception {
        File file = new File(context.getCacheDir(), "glide/" + Integer.toHexString(model.hashCode()));
        file.getParentFile().mkdirs();
        File part = File.createTempFile("load", null, file.getParentFile());
        try (InputStream in = new URL(model).openStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        return file;
    }
}
