/*
 * Plays a notification sound: the system default when id is 0, otherwise a raw resource named
 * ring_<id>, played on one shared MediaPlayer. The static playing flag stops a new sound from
 * starting while one is playing. The completion and error listeners clear the flag, and a
 * standalone call clears it first so it can cut in.
 */
package net.belmevel.sdk.a;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;

import java.io.IOException;

public class RingHelper {

    private static final String TAG = RingHelper.class.getSimpleName();

    private static MediaPlayer mediaPlayer;

    /**
     * Set when playback starts. Cleared on completion, on error, after a failed load, or right
     * after a system ringtone starts.
     */
    private static boolean playing = false;

    public static void play(Context context, int id, boolean standalone) {
        XfLog.debug(TAG, "play 1");
        if (standalone) {
            playing = false;
        }
        play(context, id);
    }

    public static void play(Context context, int id) {
        XfLog.debug(TAG, "play 2");
        if (playing) {
            return;
        }
        XfLog.debug(TAG, "play 3");
        playing = true;
        // The system ringtone plays on its own, so the flag is cleared at once and does not block
        // the next call.
        if (id == 0) {
            Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) { // null when the sound cannot be opened
                ringtone.play();
            }
            playing = false;
        } else {
            try {
                // The player and its listeners are created once and reused. Later calls reset the
                // player, which stops any current sound, before loading the new one.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            XfLog.debug(TAG, "onCompletion");
                            mediaPlayer.seekTo(0);
                            playing = false;
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                            XfLog.debug(TAG, "onError");
                            playing = false;
                            return true;
                        }
                    });
                } else {
                    mediaPlayer.reset();
                }
                // Finds the resource by name in the app's package; for example, id 3 resolves the
                // raw resource ring_3.
                int ring = context.getResources().getIdentifier("ring_" + id, "raw", context.getPackageName());
                AssetFileDescriptor fd = context.getResources().openRawResourceFd(ring);
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // The descriptor can be closed once setDataSource has taken its file descriptor,
                // offset and length.
                fd.close();
                // prepare blocks the calling thread until the sound is ready to play.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                XfLog.error(TAG, e.getMessage());
                // Clearing the flag after a failed load lets the next call try again.
                playing = false;
            }
        }
    }
}
