// Stand-in for PictureSelector's PictureSelectionModel under its obfuscated name (b.s.a.a.p0): b(requestCode) opens the system picker for a result.
package b.s.a.a;

import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;

public class p0 {
    private static final String[] MIME_TYPES = {"*/*", "image/*", "video/*", "audio/*"};
    public final PictureSelectionConfig a_4 = new PictureSelectionConfig();
    private final q0 selector;
    private final int chooseMode;

    public p0(q0 selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    // The library's own gallery settings (image engine, camera format, sizes, click sound, crop): the system picker takes none of them.
    public p0 d(ImageEngine engine) { return this; }

    public p0 e(String suffix) { return this; }

    public p0 c(int width, int height) { return this; }

    public p0 f(boolean openClickSound) { return this; }

    public p0 a(int aspectRatioX, int aspectRatioY) { return this; }

    public p0 g(int width, int height) { return this; }

    public void b(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(MIME_TYPES[chooseMode]).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, a_4.r > 1);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
