// Stand-in for PictureSelector's PictureSelector under its obfuscated name (b.s.a.a.q0): q0(activity) is create, a(data) obtainMultipleResult.
package b.s.a.a;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Results come from the system picker's ClipData or data address, with content copied into the
 * cache folder, while PictureSelector reads the list its own gallery returns.
 */
public class q0 {
    private static Context appContext;
    final Activity activity;

    public q0(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static List<LocalMedia> a(Intent data) {
        List<LocalMedia> picked = new ArrayList<>();
        if (data == null) return picked;
        ClipData clips = data.getClipData();
        if (clips != null) {
            for (int i = 0; i < clips.getItemCount(); i++) add(picked, clips.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            add(picked, data.getData());
        }
        return picked;
    }

    /** A file address gives its path; other picked content is copied into the cache folder. */
    private static void add(List<LocalMedia> picked, Uri uri) {
        LocalMedia media = new LocalMedia();
        if ("file".equals(uri.getScheme())) {
            media.f = uri.getPath();
        } else {
            File copy = new File(appContext.getCacheDir(), "picked_" + Integer.toHexString(uri.hashCode()));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                Log.w("PictureSelector", "Can't read " + uri, e);
                return;
            }
            media.f = copy.getPath();
        }
        picked.add(media);
    }
}
