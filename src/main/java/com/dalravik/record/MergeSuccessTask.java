package com.dalravik.record;

import com.dalravik.view.AudioRecorderButton;
import com.dalravik.view.RecordStateListener;

public class MergeSuccessTask implements Runnable {
    public final AudioRecorder this$0;

    public MergeSuccessTask(AudioRecorder audioRecorder) {
        this.this$0 = audioRecorder;
    }

    @Override
    public void run() {
        AudioRecorder.StateListener mStateListener = this.this$0.mStateListener;
        if (null != mStateListener) {
            // This assumes the listener is a RecordStateListener. Any other StateListener throws
            // ClassCastException here.
            RecordStateListener listener = (RecordStateListener) mStateListener;
            AudioRecorderButton button = listener.this$0;
            AudioRecorderButton.AudioRecorderListener onAudioRecorderListener = button.onAudioRecorderListener;
            if (onAudioRecorderListener != null) {
                float mTime = button.mTime;
                // recordings not longer than the button's minimum are not reported
                if (mTime > button.shortTime) {
                    onAudioRecorderListener.onFinish(mTime, button.mAudioRecorder.outputFile);
                }
            }
            // The reset runs even when a short recording is not reported, returning the button to
            // state 1 with time zero.
            AudioRecorderButton resetButton = listener.this$0;
            resetButton.isRecording = false;
            resetButton.mTime = 0.0F;
            resetButton.mReady = false;
            resetButton.changeState(1);
        }
    }
}
