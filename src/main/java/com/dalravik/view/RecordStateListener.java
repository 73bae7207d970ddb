package com.dalravik.view;

import com.dalravik.record.AudioRecorder;

/**
 * The record button's listener on its recorder: recording started (the button shows its dialog),
 * and, through MergeSuccessTask, the button whose recording was merged.
 */
public class RecordStateListener implements AudioRecorder.StateListener {
    public final AudioRecorderButton this$0;

    public RecordStateListener(AudioRecorderButton button) {
        this.this$0 = button;
    }

    void onPrepared() {
        this$0.mHandler.sendEmptyMessage(AudioRecorderButton.MSG_AUDIO_PREPARED);
    }
}
