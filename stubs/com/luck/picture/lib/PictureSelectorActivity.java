// Stand-in for PictureSelector's PictureSelectorActivity (not served on Maven Central); inner c(path) is audioOnClick: play, pause.
package com.luck.picture.lib;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import java.io.IOException;

/**
 * Each click on a c toggles one shared MediaPlayer, which the first click creates and prepares
 * from its path.
 */
public class PictureSelectorActivity extends Activity {
    private MediaPlayer player;

    public class c implements View.OnClickListener {
        private final String path;

        public c(String path) { this.path = path; }

        @Override
        public void onClick(View view) {
            try {
                if (player == null) {
                    player = new MediaPlayer();
                    player.setDataSource(path);
                    player.prepare();
                }
                if (player.isPlaying()) player.pause();
                else player.start();
            } catch (IOException e) {
                Log.e("PictureSelector", "Can't play " + path, e);
            }
        }
    }
}
