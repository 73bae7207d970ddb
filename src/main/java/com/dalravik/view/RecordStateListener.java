package com.dalravik.view;

import com.dalravik.record.AudioRecorder;

/**
 * The recorder's listener as MergeSuccessTask reads it: the button the finished recording is
 * reported to.
 */
public class RecordStateListener implements AudioRecorder.StateListener {
    public final AudioRecorderButton this$0;

    public RecordStateListener(AudioRecorderButton button) {
        this.this$0 = button;
    }
}
