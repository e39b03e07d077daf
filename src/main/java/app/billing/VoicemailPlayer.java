package app.billing;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The one MediaPlayer shared by voicemail playback (reached through HomeSupport.getVoicemailPlayer).
 * prepared is set once a message is prepared and cleared where the player is reset; release()
 * frees the player and drops this instance, so the next lookup starts with a fresh one.
 */
public final class VoicemailPlayer {
    public static VoicemailPlayer instance;
    public final Context context;
    public MediaPlayer mediaPlayer;
    public boolean prepared;

    public VoicemailPlayer(Context context) {
        this.context = context;
        this.mediaPlayer = new MediaPlayer();
    }

    public final void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
        }
    }

    public final void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        prepared = false;
        if (instance == this) {
            instance = null;
        }
    }
}
