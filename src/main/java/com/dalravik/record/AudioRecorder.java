package com.dalravik.record;

import android.content.Context;
import android.media.AudioRecord;

import java.util.ArrayList;
import java.util.List;

public class AudioRecorder {
    /**
     * The one recorder every AudioRecorderButton shares; the first button creates it.
     */
    public static AudioRecorder instance;
    public StateListener mStateListener;
    public AudioRecord audioRecord;
    // 缓存长度
    public int bufferSizeInBytes = 0;
    public String outputFile;
    /**
     * Starts at 1. AudioRecorderButton sets it to 3 as it starts RecordTask, which keeps reading
     * while it stays 3, so any other value stops recording.
     */
    public volatile int status = 1;//状态
    public final Context context;
    /**
     * Holds the paths of every PCM file that the next merge joins into outputFile.
     */
    public List<String> pcmFiles = new ArrayList<>();

    public AudioRecorder(Context context, RecordTask recordTask) {
        this.context = context;
    }

    public interface StateListener {
    }
}
