/*
 * Runs once RecordTask has merged the PCM files into the WAV output. It reports the finished
 * recording to the button's AudioRecorderListener and resets the button's recording fields.
 */
package com.dalravik.record;

import com.dalravik.view.AudioRecorderButton;
import com.dalravik.view.RecordStateListener;

public class MergeSuccessTask implements Runnable {
    public final AudioRecorder recorder;

    public MergeSuccessTask(AudioRecorder audioRecorder) {
        this.recorder = audioRecorder;
    }

    @Override
    public void run() {
        AudioRecorder.StateListener stateListener = this.recorder.mStateListener;
        if (null != stateListener) {
            // The cast requires the recorder's listener to be a RecordStateListener; any other
            // StateListener would throw ClassCastException here.
            RecordStateListener listener = (RecordStateListener) stateListener;
            AudioRecorderButton button = listener.button;
            AudioRecorderButton.AudioRecorderListener onAudioRecorderListener = button.onAudioRecorderListener;
            if (onAudioRecorderListener != null) {
                float time = button.mTime;
                // recordings not longer than the button's minimum are not reported
                if (time > button.shortTime) {
                    onAudioRecorderListener.onFinish(time, button.mAudioRecorder.outputFile);
                }
            }
            // This reset runs whether or not onFinish was called, so a too-short recording still
            // leaves the button ready for the next press.
            button.isRecording = false;
            button.mTime = 0.0F;
            button.mReady = false;
            button.changeState(1);
        }
    }
}
