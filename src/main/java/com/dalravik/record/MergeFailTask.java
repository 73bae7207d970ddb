package com.dalravik.record;

public class MergeFailTask implements Runnable {
    public final AudioRecorder recorder;

    public MergeFailTask(AudioRecorder audioRecorder) {
        this.recorder = audioRecorder;
    }

    @Override
    public void run() {
        // Unlike the success path, a failed merge leaves the button's recording state unchanged.
        if (null != this.recorder.mStateListener) {
            // the listener takes no action when merging fails
        }

    }
}
