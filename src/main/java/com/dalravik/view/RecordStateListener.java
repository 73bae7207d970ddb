package com.dalravik.view;

import com.dalravik.record.AudioRecorder;

/**
 * The recorder's listener as MergeSuccessTask reads it: the button the finished recording is
 * reported to.
 */
public class RecordStateListener implements AudioRecorder.StateListener {
    /**
     * Final, so a listener stays tied to the one button it was made for.
     */
    public final AudioRecorderButton button;

    public RecordStateListener(AudioRecorderButton button) {
        this.button = button;
    }
}
