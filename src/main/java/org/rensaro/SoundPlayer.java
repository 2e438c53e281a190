package org.rensaro;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlayer {
    public static SoundPlayer instance;
    public        SoundPool   soundPool = null;
    public        int         soundId   = -1;
    public        Context     context;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public static SoundPlayer getInstance(Context oContext) {
        if (instance == null) {
            instance = new SoundPlayer(oContext);
        }
        return instance;
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public void loadSound() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(
                    new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                            .setLegacyStreamType(AudioManager.STREAM_ALARM)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()).build();
            soundId = soundPool.load(context, R.raw.one_h5_cash_collect, 1);
        }
    }

    public void play() {
        if (soundPool != null && soundId != -1) {
            soundPool.play(soundId, 1, 1, 0, 0, 1.0f);
        }
    }
}
